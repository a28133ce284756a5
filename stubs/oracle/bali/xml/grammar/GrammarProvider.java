/* Stand-in (skeleton): oracle.bali.xml.grammar.GrammarProvider, written from how this project calls it. */
package oracle.bali.xml.grammar;

import java.util.Collection;

public class GrammarProvider
{
  public GrammarProvider()
  {
  }
  public Grammar getGrammarForNamespace(String a0)
  {
    throw new UnsupportedOperationException("GrammarProvider.getGrammarForNamespace");
  }
  public Collection getGrammars()
  {
    throw new UnsupportedOperationException("GrammarProvider.getGrammars");
  }
}
