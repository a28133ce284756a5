/* Stand-in (skeleton): oracle.bali.xml.share.BaseAction, written from how this project calls it. */
package oracle.bali.xml.share;

import java.awt.event.ActionListener;
import javax.swing.Action;
import javax.swing.KeyStroke;

public class BaseAction extends javax.swing.AbstractAction
{
  public BaseAction()
  {
  }
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
  }
  public BaseAction(String a0, char a1, KeyStroke a2, String a3, ActionListener a4)
  {
  }
}
