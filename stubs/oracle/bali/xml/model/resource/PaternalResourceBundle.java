/* Stand-in (skeleton): oracle.bali.xml.model.resource.PaternalResourceBundle, written from how this project calls it. */
package oracle.bali.xml.model.resource;

import java.util.ResourceBundle;

public class PaternalResourceBundle
{
  public PaternalResourceBundle()
  {
  }
  public static ResourceBundle getOrCreateCachedBundle(Object a0, ResourceBundle a1)
  {
    throw new UnsupportedOperationException("PaternalResourceBundle.getOrCreateCachedBundle");
  }
}
