/* Stand-in (skeleton): oracle.bali.xml.grammar.schema.SchemaGrammarProvider, written from how this project calls it. */
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.Set;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;

public class SchemaGrammarProvider extends GrammarProvider
{
  public SchemaGrammarProvider()
  {
  }
  public Set addSchema(URL a0) throws GrammarException
  {
    throw new UnsupportedOperationException("SchemaGrammarProvider.addSchema");
  }
  public Grammar getGrammarForNamespace(String a0)
  {
    throw new UnsupportedOperationException("SchemaGrammarProvider.getGrammarForNamespace");
  }
}
