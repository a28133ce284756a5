/* Stand-in (skeleton): oracle.bali.inspector.PropertyEditorFactory, written from how this project calls it. */
package oracle.bali.inspector;

import java.util.Locale;
import javax.swing.table.TableCellEditor;

public interface PropertyEditorFactory
{
  TableCellEditor getInPlaceEditor(Locale a0);
}
