/* Stand-in (skeleton): oracle.bali.share.util.ClassLoaderUtils, written from how this project calls it. */
package oracle.bali.share.util;

import java.net.URL;

public class ClassLoaderUtils
{
  public ClassLoaderUtils()
  {
  }
  public static URL getResource(String a0)
  {
    throw new UnsupportedOperationException("ClassLoaderUtils.getResource");
  }
}
