/* Stand-in for oracle.javatools.editor.insight.TooltipDataItem (one line of a tooltip insight). */
package oracle.javatools.editor.insight;

/**
 * One line of a tooltip insight.
 */
public abstract class TooltipDataItem
{
  /**
   * Returns the text shown.
   */
  public abstract String getDisplayText();
}
