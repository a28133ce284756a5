/* Stand-in (skeleton): oracle.javatools.editor.insight.TooltipInsightView, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class TooltipInsightView extends InsightView
{
  public TooltipInsightView()
  {
  }
}
