/* Stand-in (skeleton): oracle.javatools.ui.ExtendedTextField, written from how this project calls it. */
package oracle.javatools.ui;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class ExtendedTextField extends JTextComponent
{
  public ExtendedTextField()
  {
  }
  public JTextArea getLargerTextArea()
  {
    throw new UnsupportedOperationException("ExtendedTextField.getLargerTextArea");
  }
}
