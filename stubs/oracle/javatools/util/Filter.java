/* Stand-in (skeleton): oracle.javatools.util.Filter, written from how this project calls it. */
package oracle.javatools.util;


public class Filter<T>
{
  public Filter()
  {
  }
  public boolean matches(T a0)
  {
    throw new UnsupportedOperationException("Filter.matches");
  }
}
