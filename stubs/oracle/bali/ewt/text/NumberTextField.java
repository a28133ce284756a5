/* Stand-in (skeleton): oracle.bali.ewt.text.NumberTextField, written from how this project calls it. */
package oracle.bali.ewt.text;

import javax.swing.JTextField;

public class NumberTextField extends JTextField
{
  public NumberTextField()
  {
  }
  public void setDataType(Class a0)
  {
    throw new UnsupportedOperationException("NumberTextField.setDataType");
  }
  public void setSigned(boolean a0)
  {
    throw new UnsupportedOperationException("NumberTextField.setSigned");
  }
}
