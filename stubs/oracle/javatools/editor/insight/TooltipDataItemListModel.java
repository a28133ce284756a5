/* Stand-in for oracle.javatools.editor.insight.TooltipDataItemListModel (the lines of a tooltip insight). */
package oracle.javatools.editor.insight;

/**
 * A fixed list model of tooltip items.
 */
public class TooltipDataItemListModel extends ReadOnlyListModel
{
  /**
   * Creates a model over the items.
   */
  public TooltipDataItemListModel(TooltipDataItem[] items)
  {
    super(items);
  }
}
