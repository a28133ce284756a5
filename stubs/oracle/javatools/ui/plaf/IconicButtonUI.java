/* Stand-in for oracle.javatools.ui.plaf.IconicButtonUI (flat icon buttons that light up on hover), plain Swing. */
package oracle.javatools.ui.plaf;

import javax.swing.AbstractButton;

/**
 * Makes a button a flat icon button: no border, no focus ring, and a filled
 * background only while the mouse is over it.
 */
public final class IconicButtonUI
{
  private IconicButtonUI()
  {
  }

  /**
   * Styles a button as an iconic button.
   */
  public static void install(AbstractButton b)
  {
    b.setContentAreaFilled(false);
    b.setBorderPainted(false);
    b.setFocusPainted(false);
    b.setRolloverEnabled(true);
    if (b.getClientProperty(_KEY) == null)
    {
      b.putClientProperty(_KEY, Boolean.TRUE);
      b.getModel().addChangeListener(e -> b.setContentAreaFilled(b.getModel().isRollover()));
    }
  }

  private static final String _KEY = "oracle.javatools.ui.plaf.IconicButtonUI";
}
