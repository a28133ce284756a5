/* Stand-in (skeleton): oracle.javatools.ui.Colors, written from how this project calls it. */
package oracle.javatools.ui;

import java.awt.Color;

public class Colors
{
  public Colors()
  {
  }
  public static final Color HINT_TEXT = null;
}
