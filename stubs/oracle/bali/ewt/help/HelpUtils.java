/* Stand-in (skeleton): oracle.bali.ewt.help.HelpUtils, written from how this project calls it. */
package oracle.bali.ewt.help;

import java.awt.Component;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class HelpUtils
{
  public HelpUtils()
  {
  }
  public static Object getDefaultHelpID()
  {
    throw new UnsupportedOperationException("HelpUtils.getDefaultHelpID");
  }
  public static String getHelpID(Component a0)
  {
    throw new UnsupportedOperationException("HelpUtils.getHelpID");
  }
  public static HelpProvider getHelpProvider(Component a0)
  {
    throw new UnsupportedOperationException("HelpUtils.getHelpProvider");
  }
  public static void setHelpID(JComponent a0, String a1)
  {
    throw new UnsupportedOperationException("HelpUtils.setHelpID");
  }
  public static void setHelpID(JPanel a0, String a1)
  {
    throw new UnsupportedOperationException("HelpUtils.setHelpID");
  }
  public static void setHelpProvider(JComponent a0, Object a1)
  {
    throw new UnsupportedOperationException("HelpUtils.setHelpProvider");
  }
  public static void setHelpProvider(JComponent a0, HelpProvider a1)
  {
    throw new UnsupportedOperationException("HelpUtils.setHelpProvider");
  }
}
