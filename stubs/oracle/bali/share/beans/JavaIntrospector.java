/* Stand-in (skeleton): oracle.bali.share.beans.JavaIntrospector, written from how this project calls it. */
package oracle.bali.share.beans;

import java.beans.BeanInfo;

public class JavaIntrospector
{
  public JavaIntrospector()
  {
  }
  public static BeanInfo getBeanInfo(Class<?> a0)
  {
    throw new UnsupportedOperationException("JavaIntrospector.getBeanInfo");
  }
}
