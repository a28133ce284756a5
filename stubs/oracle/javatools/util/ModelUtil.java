/* Stand-in (skeleton): oracle.javatools.util.ModelUtil, written from how this project calls it. */
package oracle.javatools.util;


public class ModelUtil
{
  public ModelUtil()
  {
  }
  public static Object as(Object a0, Class<?> a1)
  {
    throw new UnsupportedOperationException("ModelUtil.as");
  }
}
