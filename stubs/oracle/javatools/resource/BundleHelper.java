/* Stand-in (skeleton): oracle.javatools.resource.BundleHelper, written from how this project calls it. */
package oracle.javatools.resource;

import java.util.Locale;

public class BundleHelper
{
  public BundleHelper()
  {
  }
  public BundleHelper(String a0, Locale a1, ClassLoader a2)
  {
  }
  public String getString(String a0)
  {
    throw new UnsupportedOperationException("BundleHelper.getString");
  }
}
