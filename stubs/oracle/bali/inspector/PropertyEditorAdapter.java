/* Stand-in (skeleton): oracle.bali.inspector.PropertyEditorAdapter, written from how this project calls it. */
package oracle.bali.inspector;

import java.awt.Component;
import java.beans.PropertyEditor;
import java.util.Locale;
import javax.swing.table.TableCellEditor;

public class PropertyEditorAdapter extends java.beans.PropertyEditorSupport implements PropertyEditorFactory
{
  public PropertyEditorAdapter()
  {
  }
  public PropertyEditorAdapter(PropertyEditor a0)
  {
  }
  public Component getAdvancedEditor()
  {
    throw new UnsupportedOperationException("PropertyEditorAdapter.getAdvancedEditor");
  }
  public TableCellEditor getInPlaceEditor(Locale a0)
  {
    throw new UnsupportedOperationException("PropertyEditorAdapter.getInPlaceEditor");
  }
  public java.beans.PropertyEditor getPropertyEditor()
  {
    throw new UnsupportedOperationException("PropertyEditorAdapter.getPropertyEditor");
  }
}
