/* Stand-in (skeleton): oracle.bali.xml.metadata.grammar.GrammarUtils, written from how this project calls it. */
package oracle.bali.xml.metadata.grammar;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import org.w3c.dom.Element;

public class GrammarUtils
{
  public GrammarUtils()
  {
  }
  public static ElementDef getElementDef(GrammarResolver a0, ElementDef a1, Element a2, boolean a3)
  {
    throw new UnsupportedOperationException("GrammarUtils.getElementDef");
  }
}
