/* Stand-in for oracle.bali.ewt.util.WindowUtils (finding the frame of a component), plain AWT. */
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

/**
 * Window helpers.
 */
public final class WindowUtils
{
  private WindowUtils()
  {
  }

  /**
   * Returns the Frame that contains a component (following the owners of
   * dialogs), or null when there is none.
   */
  public static Frame parentFrame(Component c)
  {
    Component p = c;
    while (p != null && !(p instanceof Frame))
      p = (p instanceof Window) ? ((Window)p).getOwner() : p.getParent();
    return (Frame)p;
  }
}
