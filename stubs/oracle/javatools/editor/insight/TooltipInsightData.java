/* Stand-in for oracle.javatools.editor.insight.TooltipInsightData (data of an information-only insight). */
package oracle.javatools.editor.insight;

import javax.swing.ListModel;

/**
 * Data of a tooltip insight: items to show, nothing to complete.
 */
public abstract class TooltipInsightData implements ListInsightData
{
  @Override
  public abstract Object[] getData();

  @Override
  public abstract ListModel getListModel();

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

  @Override
  public int getMatchingDataCount()
  {
    Object[] data = getData();
    return (data == null) ? 0 : data.length;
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
