/* Stand-in for oracle.javatools.ui.Borders (error and warning borders on fields), plain Swing. */
package oracle.javatools.ui;

import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Marks a component in error (red line border) or warning (amber line
 * border). The component's own border is kept in a client property and put
 * back by {@link #restoreBorder(JComponent)}.
 */
public final class Borders
{
  private Borders()
  {
  }

  /**
   * Gives a component the error border.
   */
  public static void attachErrorBorder(JComponent c)
  {
    _attach(c, _ERROR);
  }

  /**
   * Gives a component the warning border.
   */
  public static void attachWarningBorder(JComponent c)
  {
    _attach(c, _WARNING);
  }

  /**
   * Puts back the border a component had before an error or warning border.
   */
  public static void restoreBorder(JComponent c)
  {
    if (c == null)
      return;
    Object saved = c.getClientProperty(_KEY);
    if (saved == null)
      return;
    c.putClientProperty(_KEY, null);
    c.setBorder(saved == _NONE ? null : (Border)saved);
  }

  private static void _attach(JComponent c, Border b)
  {
    if (c == null)
      return;
    if (c.getClientProperty(_KEY) == null)
      c.putClientProperty(_KEY, c.getBorder() == null ? _NONE : c.getBorder());
    c.setBorder(b);
  }

  private static final String _KEY = "oracle.javatools.ui.Borders.original";
  private static final Object _NONE = new Object();
  private static final Border _ERROR = BorderFactory.createCompoundBorder(
    BorderFactory.createLineBorder(new Color(0xCC, 0x00, 0x00)),
    BorderFactory.createEmptyBorder(1, 2, 1, 2));
  private static final Border _WARNING = BorderFactory.createCompoundBorder(
    BorderFactory.createLineBorder(new Color(0xF0, 0xA0, 0x00)),
    BorderFactory.createEmptyBorder(1, 2, 1, 2));
}
