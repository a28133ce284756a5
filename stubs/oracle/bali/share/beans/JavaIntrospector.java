/* Stand-in for oracle.bali.share.beans.JavaIntrospector (bean introspection), on java.beans.Introspector. */
package oracle.bali.share.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

/**
 * Bean introspection.
 */
public final class JavaIntrospector
{
  private JavaIntrospector()
  {
  }

  /**
   * Returns the bean info of a class (its properties, events and methods).
   */
  public static BeanInfo getBeanInfo(Class<?> beanClass) throws IntrospectionException
  {
    return Introspector.getBeanInfo(beanClass);
  }
}
