/* Stand-in for oracle.javatools.ui.Colors (shared UI colours), plain AWT. */
package oracle.javatools.ui;

import java.awt.Color;

/**
 * Shared UI colours.
 */
public final class Colors
{
  private Colors()
  {
  }

  /** The grey of hint and instruction texts. */
  public static final Color HINT_TEXT = new Color(0x66, 0x66, 0x66);
}
