/* Stand-in (skeleton): oracle.javatools.ui.table.GenericTable, written from how this project calls it. */
package oracle.javatools.ui.table;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class GenericTable extends JTable
{
  public GenericTable()
  {
  }
  public GenericTable(TableModel a0)
  {
  }
  public Object createDefaultRowHeader()
  {
    throw new UnsupportedOperationException("GenericTable.createDefaultRowHeader");
  }
  public void setColumnSelectorAvailable(boolean a0)
  {
    throw new UnsupportedOperationException("GenericTable.setColumnSelectorAvailable");
  }
  public void setPreferredVisibleRowCount(int a0)
  {
    throw new UnsupportedOperationException("GenericTable.setPreferredVisibleRowCount");
  }
  public void setRowHeader(Object a0)
  {
    throw new UnsupportedOperationException("GenericTable.setRowHeader");
  }
  public void setSelectAllEnabled(boolean a0)
  {
    throw new UnsupportedOperationException("GenericTable.setSelectAllEnabled");
  }
  public void setSelectColumnsAction(AbstractAction a0)
  {
    throw new UnsupportedOperationException("GenericTable.setSelectColumnsAction");
  }
}
