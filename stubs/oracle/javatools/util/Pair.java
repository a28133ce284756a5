/* Stand-in (skeleton): oracle.javatools.util.Pair, written from how this project calls it. */
package oracle.javatools.util;


public class Pair<T, U>
{
  public Pair()
  {
  }
  public Pair(T a0, U a1)
  {
  }
  public T getFirst()
  {
    throw new UnsupportedOperationException("Pair.getFirst");
  }
  public U getSecond()
  {
    throw new UnsupportedOperationException("Pair.getSecond");
  }
}
