/* Stand-in (skeleton): oracle.bali.inspector.PropertyInspector, written from how this project calls it. */
package oracle.bali.inspector;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PropertyInspector extends Component
{
  public PropertyInspector()
  {
  }
  public Container getActionToolBar()
  {
    throw new UnsupportedOperationException("PropertyInspector.getActionToolBar");
  }
  public Object getClientProperty(String a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.getClientProperty");
  }
  public PropertyModel getPropertyModel()
  {
    throw new UnsupportedOperationException("PropertyInspector.getPropertyModel");
  }
  public javax.swing.JTable getPropertyTable()
  {
    throw new UnsupportedOperationException("PropertyInspector.getPropertyTable");
  }
  public void putClientProperty(String a0, PropertyChangeListener a1)
  {
    throw new UnsupportedOperationException("PropertyInspector.putClientProperty");
  }
  public void putClientProperty(String a0, Object a1)
  {
    throw new UnsupportedOperationException("PropertyInspector.putClientProperty");
  }
  public void setAlphabetizeGroupProperties(boolean a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.setAlphabetizeGroupProperties");
  }
  public void setCategorized(boolean a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.setCategorized");
  }
  public void setColumnFilter(Object a0, Boolean a1, Boolean a2)
  {
    throw new UnsupportedOperationException("PropertyInspector.setColumnFilter");
  }
  public void setColumnFilter(Object a0, Object a1, Boolean a2)
  {
    throw new UnsupportedOperationException("PropertyInspector.setColumnFilter");
  }
  public void setColumnRenderer(Object a0, Object a1)
  {
    throw new UnsupportedOperationException("PropertyInspector.setColumnRenderer");
  }
  public void setColumnRenderer(Object a0, DefaultTableCellRenderer a1)
  {
    throw new UnsupportedOperationException("PropertyInspector.setColumnRenderer");
  }
  public void setStatusVisible(boolean a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.setStatusVisible");
  }
  public void setUnderlyingPropertyModel(Object a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.setUnderlyingPropertyModel");
  }
  public void setUnderlyingPropertyModel(PropertyModel a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.setUnderlyingPropertyModel");
  }
  public boolean showAdvancedEditor(int a0)
  {
    throw new UnsupportedOperationException("PropertyInspector.showAdvancedEditor");
  }
}
