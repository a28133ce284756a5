/* Stand-in for oracle.javatools.editor.BasicEditorPane (the IDE's code editor pane), built on JEditorPane with a colouring, folding line view. */
package oracle.javatools.editor;

import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.AbstractAction;
import javax.swing.JEditorPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.ToolTipManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.ViewFactory;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.CodeFoldingModelEvent;
import oracle.javatools.editor.folding.CodeFoldingModelListener;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * The code editor: a JEditorPane on a {@link BasicDocument}, drawing the
 * styles of the document's language and the collapsed blocks of a code
 * folding model; with plugins, typed-character listeners, popup managers,
 * tooltip providers, named edit groups and an overwrite mode (Insert key).
 */
public class BasicEditorPane extends JEditorPane
{
  /** Creates a pane on an empty BasicDocument. */
  public BasicEditorPane()
  {
    setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    DefaultHighlighter highlighter = new DefaultHighlighter();
    highlighter.setDrawsLayeredHighlights(false);
    setHighlighter(highlighter);
    addPropertyChangeListener(_handler);
    addMouseListener(_handler);
    addCaretListener(_handler);
    ToolTipManager.sharedInstance().registerComponent(this);
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), "toggle-overwrite-mode");
    getActionMap().put("toggle-overwrite-mode", new AbstractAction("toggle-overwrite-mode")
    {
      public void actionPerformed(ActionEvent e)
      {
        setOverwriteMode(!isOverwriteMode());
      }
    });
    _attach(getDocument());
    KeepSelectionCaret caret = new KeepSelectionCaret();
    caret.setBlinkRate(UIManager.getInt("EditorPane.caretBlinkRate"));
    setCaret(caret);
  }

  @Override
  protected EditorKit createDefaultEditorKit()
  {
    return new Kit();
  }

  /** Installs a plugin: calls its install and forwards property changes to it. */
  public void installPlugin(EditorPlugin plugin)
  {
    if (!_plugins.contains(plugin))
    {
      _plugins.add(plugin);
      plugin.install(this);
    }
  }

  /** Removes a plugin installed with {@link #installPlugin(EditorPlugin)}. */
  public void deinstallPlugin(EditorPlugin plugin)
  {
    if (_plugins.remove(plugin))
    {
      plugin.deinstall(this);
    }
  }

  /** Stores a pane property (null removes it) and fires its change. */
  public void putProperty(String key, Object value)
  {
    Object old = value == null ? _properties.remove(key) : _properties.put(key, value);
    firePropertyChange(key, old, value);
  }

  /** Returns a pane property, or null. */
  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  /** Chooses the document's language support by file name. */
  public void setLanguageSupport(String filename)
  {
    Document doc = getDocument();
    if (doc instanceof BasicDocument)
    {
      ((BasicDocument)doc).setLanguageSupport(filename);
    }
  }

  /**
   * Starts a group of edits that becomes one undoable edit named by the
   * descriptor at the matching {@link #endEdit()}.
   */
  public void beginEdit(EditDescriptor descriptor)
  {
    Document doc = getDocument();
    BasicDocument bd = doc instanceof BasicDocument ? (BasicDocument)doc : null;
    _editDocuments.push(bd == null ? _NO_DOCUMENT : bd);
    if (bd != null)
    {
      bd.beginEdit(descriptor);
    }
  }

  /** Ends the group started by {@link #beginEdit}. */
  public void endEdit()
  {
    BasicDocument bd = _editDocuments.pop();
    if (bd != _NO_DOCUMENT)
    {
      bd.endEdit();
    }
  }

  /** Puts the caret at an offset and centres it vertically when it is out of sight. */
  public void setCaretPositionCenter(int offset)
  {
    setCaretPosition(offset);
    _center(offset);
  }

  /** Moves the caret (extending the selection) and centres it when out of sight. */
  public void moveCaretPositionCenter(int offset)
  {
    moveCaretPosition(offset);
    _center(offset);
  }

  /** Starts a programmatic caret move (nests). */
  public void beginNavigation()
  {
    _navigationDepth++;
  }

  /** Ends a caret move; the caret is brought into view once the layout settled. */
  public void endNavigation()
  {
    if (_navigationDepth > 0 && --_navigationDepth == 0)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          _center(getCaretPosition());
        }
      });
    }
  }

  /** Adds a listener told after each typed character is in the document. */
  public void addCharacterTypedListener(CharacterTypedListener listener)
  {
    _typedListeners.add(listener);
  }

  /** Removes a typed-character listener. */
  public void removeCharacterTypedListener(CharacterTypedListener listener)
  {
    _typedListeners.remove(listener);
  }

  /** Adds a manager asked to show the context menu on popup-trigger clicks. */
  public void addPopupManager(PopupManager manager)
  {
    _popupManagers.add(manager);
  }

  /** Adds a provider of mouse-over tooltips. */
  public void addToolTipProvider(ToolTipProvider provider)
  {
    _toolTipProviders.add(provider);
  }

  /** Returns the invoker of the pane's named editor actions. */
  public ActionInvoker getActionInvoker()
  {
    if (_invoker == null)
    {
      _invoker = new ActionInvoker(this);
    }
    return _invoker;
  }

  /** Returns true when typing replaces the character after the caret. */
  public boolean isOverwriteMode()
  {
    return _overwrite;
  }

  /** Sets overwrite mode; fires "overwrite-mode". */
  public void setOverwriteMode(boolean overwrite)
  {
    boolean old = _overwrite;
    _overwrite = overwrite;
    firePropertyChange("overwrite-mode", old, overwrite);
  }

  /** Returns false also while the document's text buffer is read-only. */
  @Override
  public boolean isEditable()
  {
    Document doc = getDocument();
    return super.isEditable() &&
      !(doc instanceof BasicDocument && ((BasicDocument)doc).getTextBuffer().isReadOnly());
  }

  /** Sets the code folding model whose collapsed blocks are drawn folded (null: none). */
  public void setCodeFoldingModel(CodeFoldingModel model)
  {
    if (_foldingModel != null)
    {
      _foldingModel.removeCodeFoldingModelListener(_handler);
    }
    _foldingModel = model;
    if (model != null)
    {
      model.addCodeFoldingModelListener(_handler);
    }
    invalidateFolds();
  }

  /** Returns the code folding model, or null. */
  public CodeFoldingModel getCodeFoldingModel()
  {
    return _foldingModel;
  }

  /**
   * Re-reads the collapsed blocks of the folding model and lays the text out
   * again; fires "code-folding-layout".
   */
  public void invalidateFolds()
  {
    _folds = null;
    revalidate();
    repaint();
    firePropertyChange("code-folding-layout", null, Boolean.TRUE);
  }

  @Override
  public String getToolTipText(MouseEvent e)
  {
    Fold fold = foldAt(e.getPoint());
    CodeFoldingModel model = _foldingModel;
    if (fold != null && model != null)
    {
      String text;
      model.readLock();
      try
      {
        text = model.getToolTipText(fold.block);
      }
      finally
      {
        model.readUnlock();
      }
      return toolTipHtml(text);
    }
    if (!_toolTipProviders.isEmpty())
    {
      int offset = viewToModel2D(e.getPoint());
      for (ToolTipProvider p : _toolTipProviders)
      {
        String text = p.getToolTipText(this, e, offset);
        if (text != null)
        {
          return text;
        }
      }
    }
    return super.getToolTipText(e);
  }

  @Override
  public boolean getScrollableTracksViewportWidth()
  {
    Container parent = SwingUtilities.getUnwrappedParent(this);
    return parent instanceof JViewport && parent.getWidth() > getUI().getPreferredSize(this).width;
  }

  @Override
  public boolean getScrollableTracksViewportHeight()
  {
    Container parent = SwingUtilities.getUnwrappedParent(this);
    return parent instanceof JViewport && parent.getHeight() > getUI().getPreferredSize(this).height;
  }

  /** Also makes the key-typed action tell the typed-character listeners. */
  @Override
  public void updateUI()
  {
    super.updateUI();
    Keymap keymap = addKeymap(null, getKeymap());
    keymap.setDefaultAction(new TypedAction());
    setKeymap(keymap);
  }

  /** Replaces the selection; a typed character also honours overwrite mode and tells the typed-character listeners. */
  @Override
  public void replaceSelection(String content)
  {
    char typed = _typed;
    _typed = 0;
    if (typed == 0 || content == null || content.length() != 1 || content.charAt(0) != typed)
    {
      super.replaceSelection(content);
      return;
    }
    Document doc = getDocument();
    int dot = getCaretPosition();
    try
    {
      if (_overwrite && getSelectionStart() == getSelectionEnd() && dot < doc.getLength() &&
          !"\n".equals(doc.getText(dot, 1)))
      {
        moveCaretPosition(dot + 1);
      }
    }
    catch (BadLocationException ex)
    {
      throw new IllegalStateException(ex);
    }
    super.replaceSelection(content);
    int offset = getCaretPosition() - 1;
    if (offset >= 0)
    {
      for (CharacterTypedListener l : _typedListeners)
      {
        l.characterTyped(this, offset, typed);
      }
    }
  }

  /** Returns the collapsed folds in document order, outermost only, each spanning lines. */
  List<Fold> getFolds()
  {
    List<Fold> folds = _folds;
    if (folds == null)
    {
      folds = _collectFolds();
      _folds = folds;
    }
    return folds;
  }

  /** Returns the collapsed fold whose box is under a point, or null. */
  Fold foldAt(Point p)
  {
    for (Fold f : getFolds())
    {
      try
      {
        Rectangle r = modelToView2D(f.start).getBounds();
        int w = EditorView.boxWidth(getFontMetrics(getFont()), f);
        if (p.y >= r.y && p.y < r.y + r.height && p.x >= r.x && p.x < r.x + w)
        {
          return f;
        }
      }
      catch (BadLocationException e)
      {
        return null;
      }
    }
    return null;
  }

  /** Returns text as a preformatted HTML tooltip, or null. */
  static String toolTipHtml(String text)
  {
    if (text == null)
    {
      return null;
    }
    return "<html><pre>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") +
      "</pre></html>";
  }

  private List<Fold> _collectFolds()
  {
    CodeFoldingModel model = _foldingModel;
    Document doc = getDocument();
    if (model == null || !(doc instanceof BasicDocument))
    {
      return Collections.emptyList();
    }
    BasicDocument bd = (BasicDocument)doc;
    int length = bd.getLength();
    List<Fold> folds = new ArrayList<Fold>();
    model.readLock();
    try
    {
      for (Object block : model.getCollapsedBlocks())
      {
        int[] offsets = model.getTextOffsets(block, null);
        int start = offsets[0];
        int end = Math.min(offsets[1], length);
        if (start < 0 || end <= start)
        {
          continue;
        }
        int startLine = bd.getLineFromOffset(start);
        int endLine = bd.getLineFromOffset(end);
        if (endLine > startLine)
        {
          folds.add(new Fold(block, start, end, endLine, model.getAbbreviatedText(block)));
        }
      }
    }
    finally
    {
      model.readUnlock();
    }
    Collections.sort(folds, (a, b) -> a.start != b.start ? a.start - b.start : b.end - a.end);
    List<Fold> outer = new ArrayList<Fold>();
    for (Fold f : folds)
    {
      if (outer.isEmpty() || f.start >= outer.get(outer.size() - 1).end)
      {
        outer.add(f);
      }
    }
    return Collections.unmodifiableList(outer);
  }

  private void _expandAroundCaret()
  {
    CodeFoldingModel model = _foldingModel;
    if (model == null)
    {
      return;
    }
    int dot = getCaretPosition();
    boolean again = true;
    while (again)
    {
      again = false;
      for (Fold f : getFolds())
      {
        if (f.start < dot && dot < f.end)
        {
          model.setExpanded(f.block, true);
          invalidateFolds();
          again = true;
          break;
        }
      }
    }
  }

  private void _center(int offset)
  {
    Rectangle r;
    try
    {
      Rectangle2D r2 = modelToView2D(offset);
      if (r2 == null)
      {
        return;
      }
      r = r2.getBounds();
    }
    catch (BadLocationException e)
    {
      return;
    }
    Rectangle visible = getVisibleRect();
    if (visible.height <= 0 || (r.y >= visible.y && r.y + r.height <= visible.y + visible.height))
    {
      scrollRectToVisible(r);
      return;
    }
    scrollRectToVisible(new Rectangle(r.x, Math.max(0, r.y - (visible.height - r.height) / 2), 1,
                                      visible.height));
  }

  private void _attach(Document doc)
  {
    if (doc instanceof BasicDocument)
    {
      ((BasicDocument)doc).addPropertyChangeListener(_handler);
    }
    if (doc != null)
    {
      doc.addDocumentListener(_handler);
    }
  }

  private void _detach(Document doc)
  {
    if (doc instanceof BasicDocument)
    {
      ((BasicDocument)doc).removePropertyChangeListener(_handler);
    }
    if (doc != null)
    {
      doc.removeDocumentListener(_handler);
    }
  }

  /** A collapsed block: its [start, end) offsets, lines and abbreviation. */
  static final class Fold
  {
    Fold(Object block, int start, int end, int endLine, String text)
    {
      this.block = block;
      this.start = start;
      this.end = end;
      this.endLine = endLine;
      this.text = text;
    }

    final Object block;
    final int start;
    final int end;
    final int endLine;
    final String text;
  }

  /** The default key-typed action, marking the character it inserts as typed. */
  private final class TypedAction extends DefaultEditorKit.DefaultKeyTypedAction
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      String content = e.getActionCommand();
      _typed = content != null && content.length() == 1 ? content.charAt(0) : 0;
      try
      {
        super.actionPerformed(e);
      }
      finally
      {
        _typed = 0;
      }
    }
  }

  /** A caret whose selection stays painted while the pane does not have the focus. */
  private static final class KeepSelectionCaret extends DefaultCaret
  {
    @Override
    public void install(JTextComponent c)
    {
      super.install(c);
      setSelectionVisible(true);
    }

    @Override
    public void focusLost(FocusEvent e)
    {
      setVisible(false);
    }
  }

  /** The editor kit: BasicDocuments drawn by an EditorView. */
  private static final class Kit extends DefaultEditorKit
  {
    @Override
    public Document createDefaultDocument()
    {
      return new BasicDocument();
    }

    @Override
    public ViewFactory getViewFactory()
    {
      return EditorView::new;
    }
  }

  /** Listens to the pane, its document, mouse, caret and folding model. */
  private final class Handler extends MouseAdapter
    implements PropertyChangeListener, CaretListener, DocumentListener, CodeFoldingModelListener
  {
    public void propertyChange(PropertyChangeEvent evt)
    {
      if (evt.getSource() != BasicEditorPane.this)
      {
        repaint();
        return;
      }
      if ("document".equals(evt.getPropertyName()))
      {
        _detach((Document)evt.getOldValue());
        _attach((Document)evt.getNewValue());
        _folds = null;
      }
      for (EditorPlugin p : _plugins)
      {
        p.propertyChange(evt);
      }
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
      _popup(e, true);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
      _popup(e, false);
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
      Fold fold = SwingUtilities.isLeftMouseButton(e) ? foldAt(e.getPoint()) : null;
      if (fold != null && _foldingModel != null)
      {
        _foldingModel.setExpanded(fold.block, true);
        invalidateFolds();
      }
    }

    private void _popup(MouseEvent e, boolean pressed)
    {
      for (PopupManager m : _popupManagers)
      {
        if (e.isPopupTrigger())
        {
          m.showPopup(BasicEditorPane.this, e);
        }
        else if (pressed)
        {
          m.hidePopup(BasicEditorPane.this);
        }
      }
    }

    public void caretUpdate(CaretEvent e)
    {
      _expandAroundCaret();
    }

    public void insertUpdate(DocumentEvent e)
    {
      _folds = null;
    }

    public void removeUpdate(DocumentEvent e)
    {
      _folds = null;
    }

    public void changedUpdate(DocumentEvent e)
    {
    }

    public void structureChanged(CodeFoldingModelEvent e)
    {
      invalidateFolds();
    }
  }

  private static final BasicDocument _NO_DOCUMENT = new BasicDocument();

  private final Handler _handler = new Handler();
  private final List<EditorPlugin> _plugins = new CopyOnWriteArrayList<EditorPlugin>();
  private final Map<String, Object> _properties = new HashMap<String, Object>();
  private final List<CharacterTypedListener> _typedListeners =
    new CopyOnWriteArrayList<CharacterTypedListener>();
  private final List<PopupManager> _popupManagers = new CopyOnWriteArrayList<PopupManager>();
  private final List<ToolTipProvider> _toolTipProviders = new CopyOnWriteArrayList<ToolTipProvider>();
  private final Deque<BasicDocument> _editDocuments = new ArrayDeque<BasicDocument>();
  private ActionInvoker _invoker;
  private CodeFoldingModel _foldingModel;
  private volatile List<Fold> _folds;
  private boolean _overwrite;
  private int _navigationDepth;
  private char _typed;
}
