/* Stand-in (skeleton): oracle.bali.xml.grammar.ElementDef, written from how this project calls it. */
package oracle.bali.xml.grammar;

import java.util.Collection;

public class ElementDef extends GrammarComponent
{
  public ElementDef()
  {
  }
  public AttributeDef getAttributeDefByName(String a0, String a1)
  {
    throw new UnsupportedOperationException("ElementDef.getAttributeDefByName");
  }
  public AttributeDef getAttributeDefByName(QualifiedName a0)
  {
    throw new UnsupportedOperationException("ElementDef.getAttributeDefByName");
  }
  public Collection getAttributeDefs()
  {
    throw new UnsupportedOperationException("ElementDef.getAttributeDefs");
  }
  public ElementDef getElementDefByName(String a0)
  {
    throw new UnsupportedOperationException("ElementDef.getElementDefByName");
  }
  public ElementDef getElementDefByName(String a0, String a1)
  {
    throw new UnsupportedOperationException("ElementDef.getElementDefByName");
  }
  public Collection getElementDefs()
  {
    throw new UnsupportedOperationException("ElementDef.getElementDefs");
  }
  public int getMaxOccurs()
  {
    throw new UnsupportedOperationException("ElementDef.getMaxOccurs");
  }
  public String getName()
  {
    throw new UnsupportedOperationException("ElementDef.getName");
  }
  public Object getQualifiedName()
  {
    throw new UnsupportedOperationException("ElementDef.getQualifiedName");
  }
  public String getTargetNamespace()
  {
    throw new UnsupportedOperationException("ElementDef.getTargetNamespace");
  }
  public Type getType()
  {
    throw new UnsupportedOperationException("ElementDef.getType");
  }
}
