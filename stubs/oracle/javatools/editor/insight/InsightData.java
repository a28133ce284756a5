/* Stand-in for oracle.javatools.editor.insight.InsightData (the data an insight popup shows and completes with). */
package oracle.javatools.editor.insight;

/**
 * The data behind an insight popup: all items, the items matching what the
 * user typed, the item to preselect, and the completion actions.
 */
public interface InsightData
{
  /**
   * Returns all items.
   */
  Object[] getData();

  /**
   * Returns the item to select first, or null.
   */
  Object getDefault();

  /**
   * Returns the items matching the typed prefix, or null when not narrowed.
   */
  Object[] getMatchingData();

  /**
   * Completes the text with the chosen item.
   * @return true to show insight again right after (e.g. after a prefix)
   */
  boolean complete(Object selected);

  /**
   * Extends the typed prefix to the longest common prefix of the matches.
   */
  void partialComplete();
}
