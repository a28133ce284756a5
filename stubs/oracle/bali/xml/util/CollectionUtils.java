/* Stand-in for oracle.bali.xml.util.CollectionUtils: small collection helpers. */
package oracle.bali.xml.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.util.Filter;

/** Collection helpers. */
public final class CollectionUtils
{
  private CollectionUtils()
  {
  }

  /**
   * True when the list refuses changes: probed by setting the element at the
   * index to itself (lists too short to probe count as modifiable unless they
   * are the JDK's immutable empty lists).
   */
  public static boolean isUnmodifiableList(List<?> list, int index)
  {
    if (list == null)
      return true;
    @SuppressWarnings("unchecked")
    List<Object> l = (List<Object>) list;
    if (index < 0 || index >= l.size())
    {
      try
      {
        l.add(null);
        l.remove(l.size() - 1);
        return false;
      }
      catch (UnsupportedOperationException e)
      {
        return true;
      }
    }
    try
    {
      l.set(index, l.get(index));
      return false;
    }
    catch (UnsupportedOperationException e)
    {
      return true;
    }
  }

  /** The items the filter matches (all when null), as an array of the class. */
  public static <T> T[] toArray(Class<T> type, Collection<? extends T> items, Filter<T> filter)
  {
    List<T> list = new ArrayList<T>();
    for (T t : items)
    {
      if (filter == null || filter.matches(t))
        list.add(t);
    }
    @SuppressWarnings("unchecked")
    T[] array = (T[]) Array.newInstance(type, list.size());
    return list.toArray(array);
  }
}
