/* Stand-in for oracle.bali.share.util.ClassLoaderUtils (resource lookup by absolute name), on the JDK class loaders. */
package oracle.bali.share.util;

import java.net.URL;

/**
 * Class loader helpers.
 */
public final class ClassLoaderUtils
{
  private ClassLoaderUtils()
  {
  }

  /**
   * Finds a resource by its absolute name ("a/b/c.xsd", a leading '/' is
   * allowed) through the context class loader, then this class's loader,
   * then the system loader. Returns null when it is nowhere.
   */
  public static URL getResource(String name)
  {
    if (name == null)
      return null;
    String n = name.startsWith("/") ? name.substring(1) : name;
    ClassLoader context = Thread.currentThread().getContextClassLoader();
    URL url = (context != null) ? context.getResource(n) : null;
    if (url == null && ClassLoaderUtils.class.getClassLoader() != null)
      url = ClassLoaderUtils.class.getClassLoader().getResource(n);
    if (url == null)
      url = ClassLoader.getSystemResource(n);
    return url;
  }
}
