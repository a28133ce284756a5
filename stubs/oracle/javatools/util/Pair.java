/* Stand-in for oracle.javatools.util.Pair: an immutable pair of values. */
package oracle.javatools.util;

import java.util.Objects;

/**
 * Two values.
 */
public class Pair<T, U>
{
  /** Creates a pair. */
  public Pair(T first, U second)
  {
    _first = first;
    _second = second;
  }

  /** Returns the first value. */
  public T getFirst()
  {
    return _first;
  }

  /** Returns the second value. */
  public U getSecond()
  {
    return _second;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof Pair && Objects.equals(_first, ((Pair<?, ?>)o)._first) &&
      Objects.equals(_second, ((Pair<?, ?>)o)._second);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_first, _second);
  }

  @Override
  public String toString()
  {
    return "(" + _first + ", " + _second + ")";
  }

  private final T _first;
  private final U _second;
}
