package oracle.bali.xml.editor.insight.tooltip;

import oracle.javatools.editor.insight.TooltipInsightData;

public abstract class XMLTooltipInsightData extends TooltipInsightData {

  /**
   * Called when the tooltip provider is notified that the underlying
   * document has been modified. The insight specific data needs to be
   * updated accordingly.
   */
  public abstract void updateData();
}
