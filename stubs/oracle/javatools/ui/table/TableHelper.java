/* Stand-in (skeleton): oracle.javatools.ui.table.TableHelper, written from how this project calls it. */
package oracle.javatools.ui.table;

import javax.swing.JTable;

public class TableHelper
{
  public TableHelper()
  {
  }
  public static void installTableTransferHandler(GenericTable a0, boolean a1)
  {
    throw new UnsupportedOperationException("TableHelper.installTableTransferHandler");
  }
  public static void stopCellEditing(JTable a0)
  {
    throw new UnsupportedOperationException("TableHelper.stopCellEditing");
  }
}
