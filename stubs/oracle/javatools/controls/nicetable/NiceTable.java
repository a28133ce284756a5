/* Stand-in (skeleton): oracle.javatools.controls.nicetable.NiceTable, written from how this project calls it. */
package oracle.javatools.controls.nicetable;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class NiceTable extends JTable
{
  public NiceTable()
  {
  }
  public NiceTable(TableModel a0)
  {
  }
}
