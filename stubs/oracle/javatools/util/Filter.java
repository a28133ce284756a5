/* Stand-in for oracle.javatools.util.Filter: a predicate over objects. */
package oracle.javatools.util;

/**
 * Accepts or rejects objects.
 */
public abstract class Filter<T>
{
  /** Returns true when {@code o} is accepted. */
  public abstract boolean matches(T o);
}
