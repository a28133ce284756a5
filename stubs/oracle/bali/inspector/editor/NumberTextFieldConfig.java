/* Stand-in for oracle.bali.inspector.editor.NumberTextFieldConfig (configuration of an inline number field), plain Java bean. */
package oracle.bali.inspector.editor;

import java.util.Locale;

/**
 * How an inline number field is set up: locale, number class and sign.
 */
public class NumberTextFieldConfig
{
  /**
   * Creates a config for signed Integers in the default locale.
   */
  public NumberTextFieldConfig()
  {
  }

  /**
   * Sets the locale (null: the default).
   */
  public void setLocale(Locale locale)
  {
    _locale = locale;
  }

  /**
   * Returns the locale, or null.
   */
  public Locale getLocale()
  {
    return _locale;
  }

  /**
   * Sets the number class (nothing in the programs reads it back).
   */
  public void setDataType(Class dataType)
  {
  }

  /**
   * Sets whether negative numbers are allowed.
   */
  public void setSigned(boolean signed)
  {
    _signed = signed;
  }

  /**
   * Returns whether negative numbers are allowed.
   */
  public boolean isSigned()
  {
    return _signed;
  }

  private Locale _locale;
  private boolean _signed = true;
}
