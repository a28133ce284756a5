/* Stand-in (skeleton): oracle.bali.ewt.button.ButtonBar, written from how this project calls it. */
package oracle.bali.ewt.button;

import javax.swing.JComponent;

public class ButtonBar extends JComponent
{
  public ButtonBar()
  {
  }
  public ButtonBar(int a0)
  {
  }
  public void setOrientation(int a0)
  {
    throw new UnsupportedOperationException("ButtonBar.setOrientation");
  }
}
