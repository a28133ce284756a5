/* Stand-in for oracle.bali.xml.grammar.GrammarProvider (source of grammars by namespace). */
package oracle.bali.xml.grammar;

import java.util.Collection;

/**
 * Gives the grammars known to a document or context, one per namespace.
 */
public abstract class GrammarProvider
{
  /**
   * Returns the grammar of a namespace.
   * @param namespace the target namespace, null (or "") for no namespace
   * @return the grammar, or null when none is known
   */
  public abstract Grammar getGrammarForNamespace(String namespace);

  /** Returns all known grammars. */
  public abstract Collection<Grammar> getGrammars();
}
