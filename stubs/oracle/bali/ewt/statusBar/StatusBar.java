/* Stand-in (skeleton): oracle.bali.ewt.statusBar.StatusBar, written from how this project calls it. */
package oracle.bali.ewt.statusBar;

import javax.swing.JComponent;

public class StatusBar extends JComponent
{
  public StatusBar()
  {
  }
  public StatusBar(int a0)
  {
  }
}
