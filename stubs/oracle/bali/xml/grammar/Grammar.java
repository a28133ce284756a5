/* Stand-in (skeleton): oracle.bali.xml.grammar.Grammar, written from how this project calls it. */
package oracle.bali.xml.grammar;

import java.util.Collection;

public class Grammar
{
  public Grammar()
  {
  }
  public Collection getAttributeDefs()
  {
    throw new UnsupportedOperationException("Grammar.getAttributeDefs");
  }
  public ElementDef getElementDefByName(String a0)
  {
    throw new UnsupportedOperationException("Grammar.getElementDefByName");
  }
  public Collection getElementDefs()
  {
    throw new UnsupportedOperationException("Grammar.getElementDefs");
  }
  public Object getLocation()
  {
    throw new UnsupportedOperationException("Grammar.getLocation");
  }
  public String getTargetNamespace()
  {
    throw new UnsupportedOperationException("Grammar.getTargetNamespace");
  }
}
