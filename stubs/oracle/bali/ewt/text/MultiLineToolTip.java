/* Stand-in (skeleton): oracle.bali.ewt.text.MultiLineToolTip, written from how this project calls it. */
package oracle.bali.ewt.text;

import javax.swing.JToolTip;

public class MultiLineToolTip extends JToolTip
{
  public MultiLineToolTip()
  {
  }
}
