/* Stand-in (skeleton): oracle.javatools.editor.insight.SortedInsightInputFilter, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class SortedInsightInputFilter
{
  public SortedInsightInputFilter()
  {
  }
  public static final SortedInsightInputFilter INSTANCE = null;
  public Object[] getMatchingData(Object[] sorted, String prefix)
  {
    throw new UnsupportedOperationException();
  }
}
