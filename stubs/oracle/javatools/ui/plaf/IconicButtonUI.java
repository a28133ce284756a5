/* Stand-in (skeleton): oracle.javatools.ui.plaf.IconicButtonUI, written from how this project calls it. */
package oracle.javatools.ui.plaf;

import javax.swing.JButton;

public class IconicButtonUI
{
  public IconicButtonUI()
  {
  }
  public static void install(JButton a0)
  {
    throw new UnsupportedOperationException("IconicButtonUI.install");
  }
}
