/* Stand-in for oracle.javatools.editor.insight.InsightView (the completion list popup near the caret). */
package oracle.javatools.editor.insight;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Shows insight data as a list in a small window below the caret: the
 * matching items (all items when the data is not narrowed), with the default
 * item selected. The window never takes the focus from the editor.
 */
public class InsightView
{
  /**
   * Creates the view.
   */
  public InsightView()
  {
    _list = new JList<Object>();
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _list.setVisibleRowCount(10);
    _list.setFocusable(false);
    _list.setCellRenderer(new DefaultListCellRenderer()
    {
      @Override
      public Component getListCellRendererComponent(JList<?> list, Object value,
                                                    int index, boolean selected,
                                                    boolean focus)
      {
        super.getListCellRendererComponent(list, value, index, selected, focus);
        if (value instanceof ListDataItem)
        {
          setText(((ListDataItem)value).getDisplayText());
          setIcon(((ListDataItem)value).getIcon());
        }
        return this;
      }
    });
    _list.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(MouseEvent e)
      {
        if ((e.getClickCount() == 2) && (_acceptAction != null))
        {
          _acceptAction.run();
        }
      }
    });
  }

  /**
   * Shows (or refreshes) the data near the caret of the pane.
   * @return false, after hiding, when there is nothing to show
   */
  public boolean show(BasicEditorPane pane, InsightData data)
  {
    ListModel model = createModel(data);
    if (model.getSize() == 0)
    {
      hide();
      return false;
    }
    _model = model;
    fill(model, data);
    if (pane.isShowing())
    {
      _place(pane);
    }
    return true;
  }

  /**
   * Hides the view.
   */
  public void hide()
  {
    if (_window != null)
    {
      _window.dispose();
      _window = null;
    }
  }

  /**
   * Returns the items shown.
   */
  public ListModel getModel()
  {
    return _model;
  }

  /**
   * Returns the selected item, or null.
   */
  public Object getSelectedValue()
  {
    return _list.getSelectedValue();
  }

  /**
   * Selects the item at index (clamped to the list).
   */
  public void setSelectedIndex(int index)
  {
    int size = _list.getModel().getSize();
    if (size > 0)
    {
      index = Math.max(0, Math.min(size - 1, index));
      _list.setSelectedIndex(index);
      _list.ensureIndexIsVisible(index);
    }
  }

  /**
   * Moves the selection by delta rows (a page is the visible row count).
   */
  public void moveSelection(int delta)
  {
    setSelectedIndex(Math.max(0, _list.getSelectedIndex()) + delta);
  }

  /**
   * Returns the number of rows of a page.
   */
  public int getPageSize()
  {
    return 10;
  }

  /**
   * Returns whether the user chooses an item in this view.
   */
  public boolean isSelectable()
  {
    return true;
  }

  /**
   * Returns the model shown for the data: the matching items, or all items
   * when the data is not narrowed.
   */
  protected ListModel createModel(InsightData data)
  {
    Object[] matching = data.getMatchingData();
    if (matching != null)
    {
      return new ReadOnlyListModel(matching);
    }
    if (data instanceof ListInsightData)
    {
      return ((ListInsightData)data).getListModel();
    }
    return new ReadOnlyListModel(data.getData());
  }

  /**
   * Puts the model in the view and selects the default item.
   */
  protected void fill(ListModel model, InsightData data)
  {
    _list.setModel(model);
    _list.setVisibleRowCount(Math.min(Math.max(model.getSize(), 1), 10));
    Object selected = data.getDefault();
    int index = 0;
    for (int i = 0; i < model.getSize(); i++)
    {
      if (model.getElementAt(i) == selected)
      {
        index = i;
        break;
      }
    }
    setSelectedIndex(index);
  }

  /**
   * Returns the component shown in the popup window.
   */
  protected JComponent getContent()
  {
    if (_scroll == null)
    {
      _scroll = new JScrollPane(_list);
      _scroll.setBorder(BorderFactory.createLineBorder(Color.GRAY));
    }
    return _scroll;
  }

  /**
   * Sets what a double click on an item does.
   */
  void setAcceptAction(Runnable action)
  {
    _acceptAction = action;
  }

  private void _place(BasicEditorPane pane)
  {
    Window owner = SwingUtilities.getWindowAncestor(pane);
    if ((_window == null) || (_window.getOwner() != owner))
    {
      _hideWindow();
      _window = new JWindow(owner);
      _window.setType(Window.Type.POPUP);
      _window.setFocusableWindowState(false);
      _window.getContentPane().add(getContent());
    }
    _window.pack();
    Dimension size = _window.getPreferredSize();
    _window.setSize(Math.min(size.width + 4, 420), size.height);
    _window.setLocation(_caretScreenPoint(pane));
    _window.setVisible(true);
  }

  private void _hideWindow()
  {
    if (_window != null)
    {
      _window.dispose();
      _window = null;
    }
  }

  /**
   * Returns the screen point just below the caret of the pane.
   */
  static Point _caretScreenPoint(BasicEditorPane pane)
  {
    Point p = new Point(0, 0);
    try
    {
      Rectangle2D r = pane.modelToView2D(pane.getCaretPosition());
      if (r != null)
      {
        Rectangle b = r.getBounds();
        p = new Point(b.x, b.y + b.height);
      }
    }
    catch (BadLocationException e)
    {
      // keep the corner of the pane
    }
    SwingUtilities.convertPointToScreen(p, pane);
    return p;
  }

  private final JList<Object> _list;
  private JScrollPane _scroll;
  private JWindow _window;
  private ListModel _model;
  private Runnable _acceptAction;
}
