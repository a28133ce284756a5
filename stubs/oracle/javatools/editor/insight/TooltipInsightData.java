/* Stand-in (skeleton): oracle.javatools.editor.insight.TooltipInsightData, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class TooltipInsightData extends InsightData
{
  public TooltipInsightData()
  {
  }
  public Object[] getData()
  {
    throw new UnsupportedOperationException("TooltipInsightData.getData");
  }
}
