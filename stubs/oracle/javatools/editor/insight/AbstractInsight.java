/* Stand-in for oracle.javatools.editor.insight.AbstractInsight (the editor plugin that runs an insight popup). */
package oracle.javatools.editor.insight;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * An editor plugin that shows the data of an {@link InsightProvider} in its
 * {@link InsightView} near the caret.
 * <p>
 * Keys: Ctrl+Space shows completion insight, Ctrl+Shift+Space tooltip
 * insight (each plugin answers the key of its {@code getInsightType()});
 * typing a character for which {@code isInsightTriggerChar} is true shows
 * insight too. While a list shows: Up/Down/Page Up/Page Down move the
 * selection, Enter completes with the selected item (and shows insight again
 * when {@code complete} returns true), Tab completes the common prefix of the
 * matches ({@code partialComplete}), Escape hides. Typing and caret moves
 * update the data through {@code updateInsightData}; losing the focus hides.
 */
public abstract class AbstractInsight
  implements EditorPlugin, PropertyChangeListener
{
  /**
   * Creates the plugin.
   */
  public AbstractInsight()
  {
  }

  /**
   * Returns the provider of the data; called once at install.
   */
  protected abstract InsightProvider createInsightProvider();

  /**
   * Installs the plugin on the pane.
   */
  public void install(BasicEditorPane editor)
  {
    _pane = editor;
    _provider = createInsightProvider();
    editor.addCharacterTypedListener(_typed);
    editor.addKeyListener(_keys);
    editor.addCaretListener(_caret);
    editor.addFocusListener(_focus);
    editor.addPropertyChangeListener("document", this);
    _listenTo(editor.getDocument());
  }

  /**
   * Removes the plugin from the pane.
   */
  public void deinstall(BasicEditorPane editor)
  {
    hideInsight();
    hideFeedback();
    editor.removeCharacterTypedListener(_typed);
    editor.removeKeyListener(_keys);
    editor.removeCaretListener(_caret);
    editor.removeFocusListener(_focus);
    editor.removePropertyChangeListener("document", this);
    _listenTo(null);
    _pane = null;
  }

  /**
   * Hides insight when the pane gets another document.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt)
  {
    if ("document".equals(evt.getPropertyName()))
    {
      hideInsight();
      _listenTo((Document)evt.getNewValue());
    }
  }

  /**
   * Returns the pane the plugin is installed on.
   */
  public BasicEditorPane getEditorPane()
  {
    return _pane;
  }

  /**
   * Returns the pane's document.
   */
  public BasicDocument getDocument()
  {
    return (BasicDocument)_pane.getDocument();
  }

  /**
   * Returns the text buffer of the pane's document.
   */
  public TextBuffer getTextBuffer()
  {
    return getDocument().getTextBuffer();
  }

  /**
   * Returns the caret offset of the pane.
   */
  public int getCaretPosition()
  {
    return _pane.getCaretPosition();
  }

  /**
   * Asks the provider for data at the caret and shows it (what the insight
   * key does). Nothing shows when the provider has no data.
   */
  public void showInsight()
  {
    if (_pane == null)
    {
      return;
    }
    InsightData data = _provider.getInsightData(_pane);
    if (data == null)
    {
      hideInsight();
      return;
    }
    _data = data;
    _active = _getView().show(_pane, data);
    if (!_active)
    {
      _data = null;
    }
  }

  /**
   * Hides the insight view.
   */
  public void hideInsight()
  {
    _active = false;
    _data = null;
    if (_view != null)
    {
      _view.hide();
    }
  }

  /**
   * Returns the view in use (null before insight first shows).
   */
  public InsightView getView()
  {
    return _view;
  }

  /**
   * Completes with the selected item (what Enter does) and shows insight
   * again when the data asks for it.
   */
  public void completeInsight()
  {
    if (!_active)
    {
      return;
    }
    InsightData data = _data;
    Object selected = _view.getSelectedValue();
    if (selected == null)
    {
      selected = data.getDefault();
    }
    hideInsight();
    if ((selected != null) && data.complete(selected))
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          showInsight();
        }
      });
    }
  }

  /**
   * Completes the common prefix of the matching items (what Tab does).
   */
  public void partialCompleteInsight()
  {
    if (_active)
    {
      _data.partialComplete();
      _update();
    }
  }

  /**
   * Shows a message near the caret for the given time (ms).
   */
  public void showFeedback(String message, int ms)
  {
    hideFeedback();
    if ((_pane != null) && _pane.isShowing())
    {
      JLabel label = new JLabel(message);
      label.setOpaque(true);
      label.setBackground(new Color(255, 255, 225));
      label.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(Color.GRAY),
        BorderFactory.createEmptyBorder(1, 4, 1, 4)));
      _feedbackWindow = new JWindow(SwingUtilities.getWindowAncestor(_pane));
      _feedbackWindow.setType(Window.Type.POPUP);
      _feedbackWindow.setFocusableWindowState(false);
      _feedbackWindow.getContentPane().add(label);
      _feedbackWindow.pack();
      _feedbackWindow.setLocation(InsightView._caretScreenPoint(_pane));
      _feedbackWindow.setVisible(true);
    }
    _feedbackTimer = new Timer(ms, e -> hideFeedback());
    _feedbackTimer.setRepeats(false);
    _feedbackTimer.start();
  }

  /**
   * Hides the feedback message.
   */
  public void hideFeedback()
  {
    if (_feedbackTimer != null)
    {
      _feedbackTimer.stop();
      _feedbackTimer = null;
    }
    if (_feedbackWindow != null)
    {
      _feedbackWindow.dispose();
      _feedbackWindow = null;
    }
  }

  /**
   * Returns whether the data now asked for was triggered by a typed
   * character rather than by a key the user pressed to ask for insight.
   */
  protected boolean isAutomaticTrigger()
  {
    return _automatic;
  }

  private InsightView _getView()
  {
    if (_view == null)
    {
      _view = _provider.getInsightView();
      _view.setAcceptAction(new Runnable()
      {
        public void run()
        {
          completeInsight();
        }
      });
    }
    return _view;
  }

  private void _listenTo(Document document)
  {
    if (_document != null)
    {
      _document.removeDocumentListener(_changes);
    }
    _document = document;
    if (_document != null)
    {
      _document.addDocumentListener(_changes);
    }
  }

  private void _scheduleUpdate()
  {
    if (_active && !_updatePending)
    {
      _updatePending = true;
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          _updatePending = false;
          _update();
        }
      });
    }
  }

  private void _update()
  {
    if (!_active)
    {
      return;
    }
    InsightData data = _provider.updateInsightData(_pane, _data);
    if ((data == null) || !_view.show(_pane, data))
    {
      hideInsight();
    }
    else
    {
      _data = data;
    }
  }

  private void _characterTyped(char c)
  {
    if (_provider.isInsightTriggerChar(c))
    {
      // runs after the update the typing scheduled, which may hide the view
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          if (_active)
          {
            return;
          }
          _automatic = true;
          try
          {
            showInsight();
          }
          finally
          {
            _automatic = false;
          }
        }
      });
    }
  }

  private boolean _keyPressed(KeyEvent e)
  {
    int code = e.getKeyCode();
    boolean ctrl = e.isControlDown();
    boolean shift = e.isShiftDown();
    if ((code == KeyEvent.VK_SPACE) && ctrl && !e.isAltDown())
    {
      int type = shift ? InsightProvider.TOOLTIP_INSIGHT
        : InsightProvider.COMPLETION_INSIGHT;
      if (_provider.getInsightType() == type)
      {
        showInsight();
        return true;
      }
      return false;
    }
    if (!_active)
    {
      return false;
    }
    if (code == KeyEvent.VK_ESCAPE)
    {
      hideInsight();
      return true;
    }
    if (!_view.isSelectable() || ctrl || e.isAltDown())
    {
      return false;
    }
    switch (code)
    {
      case KeyEvent.VK_UP:
        _view.moveSelection(-1);
        return true;
      case KeyEvent.VK_DOWN:
        _view.moveSelection(1);
        return true;
      case KeyEvent.VK_PAGE_UP:
        _view.moveSelection(-_view.getPageSize());
        return true;
      case KeyEvent.VK_PAGE_DOWN:
        _view.moveSelection(_view.getPageSize());
        return true;
      case KeyEvent.VK_ENTER:
        completeInsight();
        return true;
      case KeyEvent.VK_TAB:
        partialCompleteInsight();
        return true;
      default:
        return false;
    }
  }

  private final CharacterTypedListener _typed = new CharacterTypedListener()
  {
    public void characterTyped(BasicEditorPane pane, int position, char c)
    {
      _characterTyped(c);
    }
  };

  private final KeyAdapter _keys = new KeyAdapter()
  {
    @Override
    public void keyPressed(KeyEvent e)
    {
      _swallowTyped = _keyPressed(e);
      if (_swallowTyped)
      {
        e.consume();
      }
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
      if (_swallowTyped)
      {
        e.consume();
      }
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
      _swallowTyped = false;
    }
  };

  private final CaretListener _caret = new CaretListener()
  {
    public void caretUpdate(CaretEvent e)
    {
      _scheduleUpdate();
    }
  };

  private final DocumentListener _changes = new DocumentListener()
  {
    public void insertUpdate(DocumentEvent e)
    {
      _scheduleUpdate();
    }

    public void removeUpdate(DocumentEvent e)
    {
      _scheduleUpdate();
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
  };

  private final FocusAdapter _focus = new FocusAdapter()
  {
    @Override
    public void focusLost(FocusEvent e)
    {
      if (!e.isTemporary())
      {
        hideInsight();
      }
    }
  };

  private BasicEditorPane _pane;
  private Document _document;
  private InsightProvider _provider;
  private InsightView _view;
  private InsightData _data;
  private boolean _active;
  private boolean _updatePending;
  private boolean _automatic;
  private boolean _swallowTyped;
  private JWindow _feedbackWindow;
  private Timer _feedbackTimer;
}
