package oracle.bali.xml.editor.insight;

import oracle.javatools.editor.insight.ListInsightData;

/**
 * The list data of XML completion insight, which can bring itself up to date
 * with the text and caret.
 */
public interface XMLInsightData extends ListInsightData
{
  /**
   * Recomputes the typed prefix, the default item and the matching items
   * from the current text and caret; clears the data when the caret left the
   * construct (or crossed a prefix colon), so that the provider rebuilds it.
   */
  void updateData();
}
