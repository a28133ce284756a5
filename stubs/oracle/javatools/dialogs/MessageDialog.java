/* Stand-in for oracle.javatools.dialogs.MessageDialog (standard message boxes), on JOptionPane. */
package oracle.javatools.dialogs;

import java.awt.Component;
import javax.swing.JOptionPane;

/**
 * Standard message boxes.
 */
public final class MessageDialog
{
  private MessageDialog()
  {
  }

  /**
   * Shows an error message box over a component (help id unused: there is
   * no help system).
   */
  public static void error(Component parent, String message, String title, String helpId)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
