/* Stand-in for oracle.javatools.controls.nicetable.NiceTable (a plainly styled table), on JTable. */
package oracle.javatools.controls.nicetable;

import java.awt.Color;
import java.awt.Dimension;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * A table with light horizontal grid lines, roomy rows, no column
 * reordering, and a viewport that fills its scroll pane.
 */
public class NiceTable extends JTable
{
  /**
   * Creates a table over a model.
   */
  public NiceTable(TableModel model)
  {
    super(model);
    setShowVerticalLines(false);
    setShowHorizontalLines(true);
    setGridColor(new Color(0xE0, 0xE0, 0xE0));
    setIntercellSpacing(new Dimension(0, 1));
    setRowHeight(Math.max(getRowHeight(), 20));
    setFillsViewportHeight(true);
    getTableHeader().setReorderingAllowed(false);
  }
}
