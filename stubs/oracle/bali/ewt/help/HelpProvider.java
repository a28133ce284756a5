/* Stand-in for oracle.bali.ewt.help.HelpProvider (shows the help topic of a component), plain Swing. */
package oracle.bali.ewt.help;

import java.awt.Component;
import javax.swing.JOptionPane;

/**
 * Shows help for a component. This default provider has no help system
 * behind it: it names the component's help topic in a message box, and
 * throws HelpUnavailableException when the component has no topic.
 */
public class HelpProvider
{
  /**
   * Creates the default provider.
   */
  public HelpProvider()
  {
  }

  /**
   * Shows the help topic of a component (see HelpUtils.getHelpID).
   */
  public void showHelp(Component c) throws HelpUnavailableException
  {
    String id = HelpUtils.getHelpID(c);
    if (id == null || id.equals(HelpUtils.getDefaultHelpID()))
      throw new HelpUnavailableException("No help topic for this component");
    JOptionPane.showMessageDialog(c, "Help topic: " + id, "Help",
                                  JOptionPane.INFORMATION_MESSAGE);
  }
}
