/* Stand-in for oracle.javatools.editor.insight.TooltipInsightData (data of an information-only insight). */
package oracle.javatools.editor.insight;

/**
 * Data of a tooltip insight: items to show, nothing to complete.
 */
public abstract class TooltipInsightData implements ListInsightData
{
  @Override
  public abstract Object[] getData();

  /**
   * Returns null: a tooltip has no selection.
   */
  @Override
  public Object getDefault()
  {
    return null;
  }

  /**
   * Returns all items.
   */
  @Override
  public Object[] getMatchingData()
  {
    return getData();
  }

  /**
   * Does nothing.
   */
  @Override
  public boolean complete(Object selected)
  {
    return false;
  }

  /**
   * Does nothing.
   */
  @Override
  public void partialComplete()
  {
  }
}
