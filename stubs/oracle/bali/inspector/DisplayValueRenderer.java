/* Stand-in (skeleton): oracle.bali.inspector.DisplayValueRenderer, written from how this project calls it. */
package oracle.bali.inspector;

import javax.swing.table.TableCellRenderer;

public class DisplayValueRenderer
{
  public DisplayValueRenderer()
  {
  }
  public static TableCellRenderer getTableCellRenderer()
  {
    throw new UnsupportedOperationException("DisplayValueRenderer.getTableCellRenderer");
  }
}
