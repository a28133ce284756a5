/* Stand-in (skeleton): oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider, written from how this project calls it. */
package oracle.bali.xml.grammar.instance;

import oracle.bali.xml.grammar.GrammarProvider;

public class XmlInstanceGrammarProvider extends GrammarProvider
{
  public XmlInstanceGrammarProvider()
  {
  }
  public XmlInstanceGrammarProvider(GrammarProvider a0)
  {
  }
}
