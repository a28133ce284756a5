/* Stand-in (skeleton): oracle.bali.ewt.util.WindowUtils, written from how this project calls it. */
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Frame;
import javax.swing.JTable;
import oracle.javatools.ui.table.TableToolbar;

public class WindowUtils
{
  public WindowUtils()
  {
  }
  public static Frame parentFrame(Component a0)
  {
    throw new UnsupportedOperationException("WindowUtils.parentFrame");
  }
  public static Object parentFrame(JTable a0)
  {
    throw new UnsupportedOperationException("WindowUtils.parentFrame");
  }
  public static Object parentFrame(TableToolbar a0)
  {
    throw new UnsupportedOperationException("WindowUtils.parentFrame");
  }
}
