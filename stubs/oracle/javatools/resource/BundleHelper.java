/* Stand-in for oracle.javatools.resource.BundleHelper: a ResourceBundle wrapper that answers a missing key with the key. */
package oracle.javatools.resource;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads strings from a resource bundle.
 */
public class BundleHelper
{
  /** Loads the bundle {@code baseName} for a locale through a class loader. */
  public BundleHelper(String baseName, Locale locale, ClassLoader loader)
  {
    _bundle = ResourceBundle.getBundle(baseName, locale, loader);
  }

  /** Returns the string for a key, or the key itself when the bundle lacks it. */
  public String getString(String key)
  {
    try
    {
      return _bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return key;
    }
  }

  private final ResourceBundle _bundle;
}
