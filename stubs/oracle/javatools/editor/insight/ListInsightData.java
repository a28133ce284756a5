/* Stand-in for oracle.javatools.editor.insight.ListInsightData (insight data shown as a list). */
package oracle.javatools.editor.insight;

import javax.swing.ListModel;

/**
 * Insight data shown as a list.
 */
public interface ListInsightData extends InsightData
{
  /**
   * Returns the list model of all items.
   */
  ListModel getListModel();
}
