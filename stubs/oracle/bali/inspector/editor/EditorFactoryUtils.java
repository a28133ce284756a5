/* Stand-in for oracle.bali.inspector.editor.EditorFactoryUtils (error reporting for inline editors), on JOptionPane. */
package oracle.bali.inspector.editor;

import java.awt.Component;
import javax.swing.JOptionPane;

/**
 * Helpers for inline editors.
 */
public final class EditorFactoryUtils
{
  private EditorFactoryUtils()
  {
  }

  /**
   * Tells the user that a value was rejected, in an error message box over
   * a component.
   */
  public static void showErrorMessage(Component parent, Exception e, String value)
  {
    String why = (e == null) ? null : e.getLocalizedMessage();
    if (why == null && e != null)
      why = e.toString();
    String message = "The value \"" + (value == null ? "" : value) + "\" is not valid." +
                     (why == null ? "" : "\n" + why);
    JOptionPane.showMessageDialog(parent, message, "Invalid Value",
                                  JOptionPane.ERROR_MESSAGE);
  }
}
