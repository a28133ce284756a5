/* Stand-in for oracle.javatools.editor.insight.SortedInsightInputFilter (narrows a sorted item list to a typed prefix). */
package oracle.javatools.editor.insight;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows a sorted list of items to those whose name starts with the typed
 * prefix; when none does case-sensitively, the case-insensitive matches.
 */
public class SortedInsightInputFilter
{
  /** The shared instance. */
  public static final SortedInsightInputFilter INSTANCE =
    new SortedInsightInputFilter();

  /**
   * Creates a filter.
   */
  public SortedInsightInputFilter()
  {
  }

  /**
   * Returns the items of the sorted array matching the prefix, in order.
   */
  public Object[] getMatchingData(Object[] sorted, String prefix)
  {
    if ((sorted == null) || (prefix == null) || prefix.isEmpty())
    {
      return (sorted == null) ? new Object[0] : sorted.clone();
    }
    List<Object> exact = new ArrayList<Object>();
    List<Object> loose = new ArrayList<Object>();
    String lower = prefix.toLowerCase();
    for (Object item : sorted)
    {
      String name = _name(item);
      if (name.startsWith(prefix))
      {
        exact.add(item);
      }
      else if (name.toLowerCase().startsWith(lower))
      {
        loose.add(item);
      }
    }
    return (exact.isEmpty() ? loose : exact).toArray();
  }

  private static String _name(Object item)
  {
    return (item instanceof ListDataItem) ? ((ListDataItem)item).getName()
      : String.valueOf(item);
  }
}
