/* Stand-in (skeleton): oracle.javatools.editor.insight.TooltipDataItem, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class TooltipDataItem
{
  public TooltipDataItem()
  {
  }
}
