/* Stand-in for oracle.javatools.ui.table.ReorderableTableWithTitleBar (a table under a TableToolbar, with Up/Down row buttons), plain Swing. */
package oracle.javatools.ui.table;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import oracle.javatools.icons.OracleIcons;

/**
 * A table container (normally a ResizeComponent around its scroll pane)
 * under a TableToolbar. With reorder buttons, the toolbar also has Move Up
 * and Move Down, which move the selected row of a DefaultTableModel with
 * moveRow and keep it selected.
 */
public class ReorderableTableWithTitleBar extends JPanel
{
  /**
   * Creates the panel for a table shown in tableContainer.
   */
  public ReorderableTableWithTitleBar(JTable table, Component tableContainer,
                                      boolean reorderButtons, boolean titleBar)
  {
    super(new BorderLayout());
    _table = table;
    _container = tableContainer;
    _toolbar = new TableToolbar(table);
    if (reorderButtons)
    {
      _up.setToolTipText("Move Up");
      _down.setToolTipText("Move Down");
      _up.setFocusable(false);
      _down.setFocusable(false);
      _up.addActionListener(e -> _move(-1));
      _down.addActionListener(e -> _move(1));
      _toolbar.getToolBar().add(_up);
      _toolbar.getToolBar().add(_down);
      table.getSelectionModel().addListSelectionListener(e -> _updateMoveButtons());
      table.getModel().addTableModelListener(e -> _updateMoveButtons());
      _updateMoveButtons();
    }
    _toolbar.setVisible(titleBar || reorderButtons);
    add(_toolbar, BorderLayout.NORTH);
    add(tableContainer, BorderLayout.CENTER);
  }

  /**
   * Returns the toolbar.
   */
  public TableToolbar getTableToolbar()
  {
    return _toolbar;
  }

  /**
   * Returns the component that holds the table.
   */
  public Component getTableContainer()
  {
    return _container;
  }

  private void _move(int delta)
  {
    if (!(_table.getModel() instanceof DefaultTableModel))
      return;
    int row = _table.getSelectedRow();
    int to = row + delta;
    if (row < 0 || to < 0 || to >= _table.getRowCount())
      return;
    TableHelper.stopCellEditing(_table);
    ((DefaultTableModel)_table.getModel()).moveRow(row, row, to);
    _table.getSelectionModel().setSelectionInterval(to, to);
    _table.scrollRectToVisible(_table.getCellRect(to, 0, true));
  }

  private void _updateMoveButtons()
  {
    boolean movable = _table.getModel() instanceof DefaultTableModel && _table.isEnabled();
    int row = _table.getSelectedRow();
    _up.setEnabled(movable && row > 0);
    _down.setEnabled(movable && row >= 0 && row < _table.getRowCount() - 1);
  }

  private final JTable _table;
  private final Component _container;
  private final TableToolbar _toolbar;
  private final JButton _up = new JButton(OracleIcons.getIcon("moveup.png"));
  private final JButton _down = new JButton(OracleIcons.getIcon("movedown.png"));
}
