/* Stand-in (skeleton): oracle.javatools.ui.table.ReorderableTableWithTitleBar, written from how this project calls it. */
package oracle.javatools.ui.table;

import javax.swing.JPanel;
import javax.swing.JTable;
import oracle.javatools.ui.ResizeComponent;

public class ReorderableTableWithTitleBar extends JPanel
{
  public ReorderableTableWithTitleBar()
  {
  }
  public ReorderableTableWithTitleBar(JTable a0, ResizeComponent a1, Object a2, boolean a3)
  {
  }
  public java.awt.Component getTableContainer()
  {
    throw new UnsupportedOperationException("ReorderableTableWithTitleBar.getTableContainer");
  }
  public TableToolbar getTableToolbar()
  {
    throw new UnsupportedOperationException("ReorderableTableWithTitleBar.getTableToolbar");
  }
}
