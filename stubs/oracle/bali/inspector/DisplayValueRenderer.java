/* Stand-in for oracle.bali.inspector.DisplayValueRenderer (renders a property value as its text), on DefaultTableCellRenderer. */
package oracle.bali.inspector;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a property value as its text (empty for null).
 */
public class DisplayValueRenderer extends DefaultTableCellRenderer
{
  /**
   * Creates a renderer.
   */
  public DisplayValueRenderer()
  {
  }

  /**
   * Returns the shared renderer.
   */
  public static TableCellRenderer getTableCellRenderer()
  {
    return _INSTANCE;
  }

  protected void setValue(Object value)
  {
    setText(value == null ? "" : value.toString());
  }

  private static final DisplayValueRenderer _INSTANCE = new DisplayValueRenderer();
}
