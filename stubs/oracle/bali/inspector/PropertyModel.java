/* Stand-in (skeleton): oracle.bali.inspector.PropertyModel, written from how this project calls it. */
package oracle.bali.inspector;


public class PropertyModel
{
  public PropertyModel()
  {
  }
  public static final Object COLUMN_DISPLAY_NAME = null;
  public static final Object COLUMN_IS_DRILLABLE = null;
  public static final Object COLUMN_IS_EXPERT = null;
  public static final Object COLUMN_IS_HIDDEN = null;
  public static final Object COLUMN_VALIDATION_ISSUES = null;
  public static final Object DOES_NOT_EXIST = null;
  public boolean getBooleanData(Object a0, int a1)
  {
    throw new UnsupportedOperationException("PropertyModel.getBooleanData");
  }
  public int getColumnIndex(Object a0)
  {
    throw new UnsupportedOperationException("PropertyModel.getColumnIndex");
  }
  public Object getData(Object a0, int a1)
  {
    throw new UnsupportedOperationException("PropertyModel.getData");
  }
  public int getRowCount()
  {
    throw new UnsupportedOperationException("PropertyModel.getRowCount");
  }
  public Object getValueAt(int a0, int a1)
  {
    throw new UnsupportedOperationException("PropertyModel.getValueAt");
  }
  public boolean isCellEditable(int a0, int a1)
  {
    throw new UnsupportedOperationException("PropertyModel.isCellEditable");
  }
  public void setValueAt(Boolean a0, int a1, int a2)
  {
    throw new UnsupportedOperationException("PropertyModel.setValueAt");
  }
  public void startRead()
  {
    throw new UnsupportedOperationException("PropertyModel.startRead");
  }
  public void stopRead()
  {
    throw new UnsupportedOperationException("PropertyModel.stopRead");
  }
}
