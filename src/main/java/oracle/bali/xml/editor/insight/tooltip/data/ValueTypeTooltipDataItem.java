/*
 * Wraps an attribute's SimpleType as a tooltip entry whose display text, and also its string form,
 * is the type's name.
 */
package oracle.bali.xml.editor.insight.tooltip.data;

import oracle.bali.xml.grammar.SimpleType;
import oracle.javatools.editor.insight.TooltipDataItem;

public class ValueTypeTooltipDataItem extends TooltipDataItem {
  public ValueTypeTooltipDataItem(SimpleType attributeType) {
    super();
    _attributeType = attributeType;
  }


  /**
   * A null type name gives an empty string rather than the text "null".
   */
  public String getDisplayText() {
    return (_attributeType.getName() == null)?
              "" : _attributeType.getName();    
  }

  public String toString() {
    return getDisplayText();
  }


  private SimpleType _attributeType;
}
