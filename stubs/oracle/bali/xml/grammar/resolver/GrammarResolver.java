/* Stand-in (skeleton): oracle.bali.xml.grammar.resolver.GrammarResolver, written from how this project calls it. */
package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.QualifiedName;

public class GrammarResolver
{
  public GrammarResolver()
  {
  }
  public FixedAttributeElementDef getFixedAttributeElementDef(ElementDef a0, QualifiedName a1, String a2)
  {
    throw new UnsupportedOperationException("GrammarResolver.getFixedAttributeElementDef");
  }
  public QualifiedName getFixedAttributeName(ElementDef a0)
  {
    throw new UnsupportedOperationException("GrammarResolver.getFixedAttributeName");
  }
}
