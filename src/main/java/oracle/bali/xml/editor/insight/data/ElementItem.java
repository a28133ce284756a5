/*
 * Wraps a grammar element definition as an icon-less list entry named after it, and exposes the
 * definition for callers that need more than the name.
 */
package oracle.bali.xml.editor.insight.data;

import javax.swing.Icon;

import oracle.bali.xml.grammar.ElementDef;

public class ElementItem extends BaseItem
{
  public ElementItem(
    ElementDef elementDef)
  {
    _elementDef = elementDef;
  }
  
  
  public Icon getIcon()
  {
    return null;
  }
  

  public String getName()
  {
    return _elementDef.getName();
  }
  

  public String getTypeName()
  {
    return "element";
  }
  
  
  public ElementDef getElementDef()
  {
    return _elementDef;
  }
  

  private ElementDef _elementDef   = null;
}
