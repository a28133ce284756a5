/* Stand-in (skeleton): oracle.bali.inspector.editor.NumberTextFieldConfig, written from how this project calls it. */
package oracle.bali.inspector.editor;

import java.util.Locale;

public class NumberTextFieldConfig
{
  public NumberTextFieldConfig()
  {
  }
  public void setDataType(Class a0)
  {
    throw new UnsupportedOperationException("NumberTextFieldConfig.setDataType");
  }
  public void setLocale(Locale a0)
  {
    throw new UnsupportedOperationException("NumberTextFieldConfig.setLocale");
  }
  public void setSigned(boolean a0)
  {
    throw new UnsupportedOperationException("NumberTextFieldConfig.setSigned");
  }
}
