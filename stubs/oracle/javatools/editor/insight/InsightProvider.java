/* Stand-in for oracle.javatools.editor.insight.InsightProvider (supplies the data of an insight popup). */
package oracle.javatools.editor.insight;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Supplies the data an {@link AbstractInsight} shows.
 */
public interface InsightProvider
{
  /** Completion insight: a list to choose from (Ctrl+Space). */
  int COMPLETION_INSIGHT = 1;

  /** Tooltip insight: information only (Ctrl+Shift+Space). */
  int TOOLTIP_INSIGHT = 2;

  /**
   * Returns COMPLETION_INSIGHT or TOOLTIP_INSIGHT.
   */
  int getInsightType();

  /**
   * Returns whether typing the character should show insight.
   */
  boolean isInsightTriggerChar(char c);

  /**
   * Returns the data for the caret position of the pane, or null if none.
   */
  InsightData getInsightData(BasicEditorPane editorPane);

  /**
   * Returns the data after the text or caret changed while insight shows
   * (the old data updated, new data, or null to hide).
   */
  InsightData updateInsightData(BasicEditorPane editorPane,
                                InsightData oldData);

  /**
   * Returns the view that shows the data.
   */
  InsightView getInsightView();
}
