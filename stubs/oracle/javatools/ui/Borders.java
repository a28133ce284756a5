/* Stand-in (skeleton): oracle.javatools.ui.Borders, written from how this project calls it. */
package oracle.javatools.ui;

import javax.swing.JComponent;

public class Borders
{
  public Borders()
  {
  }
  public static void attachErrorBorder(JComponent a0)
  {
    throw new UnsupportedOperationException("Borders.attachErrorBorder");
  }
  public static void attachWarningBorder(JComponent a0)
  {
    throw new UnsupportedOperationException("Borders.attachWarningBorder");
  }
  public static void restoreBorder(JComponent a0)
  {
    throw new UnsupportedOperationException("Borders.restoreBorder");
  }
}
