/* Stand-in for oracle.javatools.ui.table.TableToolbar (title and action buttons above a table), plain Swing. */
package oracle.javatools.ui.table;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.util.EnumMap;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.TableModel;
import oracle.javatools.icons.OracleIcons;

/**
 * The bar above a table: a title on the left and icon buttons on the right
 * for the tool actions Add, Edit, Delete, Clear, Copy, Paste and Duplicate
 * Row. Each button runs its action (set with setDefault...Action); built-in
 * actions for Clear, Copy, Paste and Duplicate Row come from
 * {@link #getDefaultAction(ToolAction)}. Add, Edit and Delete have no
 * built-in action.
 */
public class TableToolbar extends JPanel
{
  /**
   * The tool actions of the bar.
   */
  public enum ToolAction
  {
    /** Add a row. */
    ADD("add.png", "Add"),
    /** Edit the selected cell or row. */
    EDIT("edit.png", "Edit"),
    /** Delete the selected rows. */
    DELETE("delete.png", "Delete"),
    /** Empty the selected cells. */
    CLEAR("clear.png", "Clear"),
    /** Copy the selected cells as text. */
    COPY("copy.png", "Copy"),
    /** Paste text into the cells. */
    PASTE("paste.png", "Paste"),
    /** Duplicate the selected row. */
    DUPLICATE_ROW("duplicate.png", "Duplicate Row");

    ToolAction(String icon, String text)
    {
      _icon = icon;
      _text = text;
    }

    private final String _icon;
    private final String _text;
  }

  /**
   * Creates a bar for a table (may be null: no built-in actions).
   */
  public TableToolbar(JTable table)
  {
    super(new BorderLayout());
    _table = table;
    setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
    _title.setFont(_title.getFont().deriveFont(Font.BOLD));
    add(_title, BorderLayout.WEST);
    _tools.setFloatable(false);
    _tools.setRollover(true);
    _tools.setBorderPainted(false);
    _tools.setOpaque(false);
    add(_tools, BorderLayout.EAST);
    for (ToolAction t : ToolAction.values())
    {
      JButton b = new JButton(OracleIcons.getIcon(t._icon));
      b.setToolTipText(t._text);
      b.setFocusable(false);
      b.setEnabled(false);
      _buttons.put(t, b);
      _tools.add(b);
    }
  }

  /**
   * Returns the bar of toggles on the right, where more buttons may go.
   */
  public JToolBar getToolBar()
  {
    return _tools;
  }

  /**
   * Sets the title.
   */
  public void setLabel(String label)
  {
    _title.setText(label);
  }

  /**
   * Returns the built-in action of a tool (CLEAR, COPY, PASTE,
   * DUPLICATE_ROW), or null.
   */
  public Action getDefaultAction(ToolAction tool)
  {
    switch (tool)
    {
      case CLEAR:
        return new Tool("Clear", e -> _clear());
      case COPY:
        return new Tool("Copy", e -> _copy());
      case PASTE:
        return new Tool("Paste", e -> _paste());
      case DUPLICATE_ROW:
        return new Tool("Duplicate Row", e -> _duplicate());
      default:
        return null;
    }
  }

  /**
   * Sets the action of the Add button (null: none).
   */
  public void setDefaultAddAction(Action action)
  {
    _setAction(ToolAction.ADD, action);
  }

  /**
   * Sets the action of the Edit button.
   */
  public void setDefaultEditAction(Action action)
  {
    _setAction(ToolAction.EDIT, action);
  }

  /**
   * Sets the action of the Delete button (null: none).
   */
  public void setDefaultDeleteAction(Action action)
  {
    _setAction(ToolAction.DELETE, action);
  }

  /**
   * Sets the action of the Clear button.
   */
  public void setDefaultClearAction(Action action)
  {
    _setAction(ToolAction.CLEAR, action);
  }

  /**
   * Sets the action of the Copy button.
   */
  public void setDefaultCopyAction(Action action)
  {
    _setAction(ToolAction.COPY, action);
  }

  /**
   * Sets the action of the Paste button.
   */
  public void setDefaultPasteAction(Action action)
  {
    _setAction(ToolAction.PASTE, action);
  }

  /**
   * Sets the action of the Duplicate Row button.
   */
  public void setDefaultDuplicateAction(Action action)
  {
    _setAction(ToolAction.DUPLICATE_ROW, action);
  }

  /** Shows or hides the Add button. */
  public void setAddVisible(boolean visible)
  {
    _buttons.get(ToolAction.ADD).setVisible(visible);
  }

  /** Shows or hides the Edit button. */
  public void setEditVisible(boolean visible)
  {
    _buttons.get(ToolAction.EDIT).setVisible(visible);
  }

  /** Shows or hides the Delete button. */
  public void setDeleteVisible(boolean visible)
  {
    _buttons.get(ToolAction.DELETE).setVisible(visible);
  }

  /** Shows or hides the Clear button. */
  public void setClearVisible(boolean visible)
  {
    _buttons.get(ToolAction.CLEAR).setVisible(visible);
  }

  /** Shows or hides the Copy button. */
  public void setCopyVisible(boolean visible)
  {
    _buttons.get(ToolAction.COPY).setVisible(visible);
  }

  /** Shows or hides the Paste button. */
  public void setPasteVisible(boolean visible)
  {
    _buttons.get(ToolAction.PASTE).setVisible(visible);
  }

  /** Shows or hides the Duplicate Row button. */
  public void setDuplicateVisible(boolean visible)
  {
    _buttons.get(ToolAction.DUPLICATE_ROW).setVisible(visible);
  }

  /** Enables or disables the Add button. */
  public void setAddEnabled(boolean enabled)
  {
    _buttons.get(ToolAction.ADD).setEnabled(enabled && _actions.containsKey(ToolAction.ADD));
  }

  /** Enables or disables the Delete button. */
  public void setDeleteEnabled(boolean enabled)
  {
    _buttons.get(ToolAction.DELETE).setEnabled(enabled && _actions.containsKey(ToolAction.DELETE));
  }

  private void _setAction(ToolAction tool, Action action)
  {
    JButton b = _buttons.get(tool);
    if (action != null)
    {
      Action a = action;
      _actions.put(tool, a);
      for (java.awt.event.ActionListener l : b.getActionListeners())
        b.removeActionListener(l);
      b.addActionListener(a);
      b.setEnabled(a.isEnabled());
      a.addPropertyChangeListener(e ->
      {
        if ("enabled".equals(e.getPropertyName()))
          b.setEnabled(a.isEnabled());
      });
    }
    else
    {
      _actions.remove(tool);
      for (java.awt.event.ActionListener l : b.getActionListeners())
        b.removeActionListener(l);
      b.setEnabled(false);
    }
  }

  private void _clear()
  {
    if (_table == null)
      return;
    TableHelper.stopCellEditing(_table);
    for (int r : _table.getSelectedRows())
      for (int c = 0; c < _table.getColumnCount(); c++)
        if (_table.isCellEditable(r, c))
          _table.setValueAt(null, r, c);
  }

  private void _copy()
  {
    if (_table == null)
      return;
    _table.getTransferHandler().exportToClipboard(
      _table, Toolkit.getDefaultToolkit().getSystemClipboard(),
      javax.swing.TransferHandler.COPY);
  }

  private void _paste()
  {
    if (_table == null)
      return;
    TableHelper.stopCellEditing(_table);
    try
    {
      String text = (String)Toolkit.getDefaultToolkit().getSystemClipboard()
        .getData(DataFlavor.stringFlavor);
      _table.getTransferHandler().importData(_table, new StringSelection(text));
    }
    catch (Exception e)
    {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  private void _duplicate()
  {
    if (_table == null)
      return;
    TableModel m = _table.getModel();
    int row = _table.getSelectedRow();
    if (row < 0 || !(m instanceof GenericTableModel))
      return;
    TableHelper.stopCellEditing(_table);
    int copy = ((GenericTableModel)m).duplicateRow(_table.convertRowIndexToModel(row), 1);
    if (copy >= 0 && copy < _table.getRowCount())
      _table.getSelectionModel().setSelectionInterval(copy, copy);
  }

  private static final class Tool extends AbstractAction
  {
    Tool(String name, java.awt.event.ActionListener body)
    {
      super(name);
      _body = body;
    }

    public void actionPerformed(ActionEvent e)
    {
      _body.actionPerformed(e);
    }

    private final java.awt.event.ActionListener _body;
  }

  private final JTable _table;
  private final JLabel _title = new JLabel();
  private final JToolBar _tools = new JToolBar();
  private final Map<ToolAction, JButton> _buttons = new EnumMap<ToolAction, JButton>(ToolAction.class);
  private final Map<ToolAction, Action> _actions = new EnumMap<ToolAction, Action>(ToolAction.class);
}
