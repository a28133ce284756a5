/*
 * Adapts an attribute value item, plus the DOM attribute it belongs to, into a list entry whose
 * icon and name come from the wrapped item.
 */
package oracle.bali.xml.editor.insight.data;

import javax.swing.Icon;

import oracle.bali.xml.util.AttributeValueItem;

import org.w3c.dom.Attr;

/**
 * Represents an attribute value item.
 */
public class AttributeValueItemItem extends BaseItem
{
  public AttributeValueItemItem(
    AttributeValueItem item,
    Attr               attr)
  {
    _item = item;
    _attr = attr;
  }
 
  
  public AttributeValueItem getItem()
  {
    return _item;
  }

  
  public Attr getAttribute()
  {
    return _attr;
  }

  
  public Icon getIcon()
  {
    return _item.getIcon();
  }
  

  public String getName()
  {
    // BaseItem caches this value as the entry's display text on first use.
    return _item.getDisplayText();
  }

  
  public String getTypeName()
  {
    return "attribute value item";
  }
  
  
  private AttributeValueItem _item = null;
  private Attr               _attr = null;
}
