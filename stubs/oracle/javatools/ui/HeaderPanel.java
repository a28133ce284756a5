/* Stand-in (skeleton): oracle.javatools.ui.HeaderPanel, written from how this project calls it. */
package oracle.javatools.ui;

import java.awt.Component;
import javax.swing.JPanel;

public class HeaderPanel extends JPanel
{
  public HeaderPanel()
  {
  }
  public HeaderPanel(JPanel a0)
  {
  }
  public Header getHeader()
  {
    throw new UnsupportedOperationException("HeaderPanel.getHeader");
  }
  public Component getHostedComponent()
  {
    throw new UnsupportedOperationException("HeaderPanel.getHostedComponent");
  }
  public void setComponentBorderPainted(boolean a0)
  {
    throw new UnsupportedOperationException("HeaderPanel.setComponentBorderPainted");
  }
  public void setComponentIndented(boolean a0)
  {
    throw new UnsupportedOperationException("HeaderPanel.setComponentIndented");
  }
  public void setStaticHelpText(String a0)
  {
    throw new UnsupportedOperationException("HeaderPanel.setStaticHelpText");
  }
}
