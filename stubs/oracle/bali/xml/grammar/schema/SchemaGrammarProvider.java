/* Stand-in for oracle.bali.xml.grammar.schema.SchemaGrammarProvider (grammars read from XML Schemas), built on Xerces' schema loader. */
package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.error.XmlErrorLog;

import oracle.xml.parser.schema.XSDBuilder;

import org.apache.xerces.xs.XSModel;

/**
 * Grammars read from XML Schema documents, one per target namespace. A
 * schema added later replaces the grammar of a namespace read before.
 */
public class SchemaGrammarProvider extends GrammarProvider
{
  /** An empty provider. */
  public SchemaGrammarProvider()
  {
  }

  /**
   * Reads a schema with everything it includes and imports, and registers a
   * grammar for each of its target namespaces; then tells the listeners.
   * @return the grammars read
   * @throws GrammarException when the schema cannot be read (missing, not
   *   well-formed, not a schema)
   */
  public Set<Grammar> addSchema(URL url) throws GrammarException
  {
    XmlErrorLog log = new XmlErrorLog();
    XSDBuilder builder = new XSDBuilder();
    builder.setError(log);
    XSModel model;
    try
    {
      model = builder.build(url);
    }
    catch (Exception e)
    {
      throw new GrammarException("Could not read the schema " + url + ": " + e.getMessage(), e);
    }
    if (model == null || log.hasFatalErrors())
      throw new GrammarException("Could not read the schema " + url + ":\n" + log);

    Set<Grammar> grammars = new LinkedHashSet<Grammar>(
      Grammar.createGrammars(model, url.toExternalForm()));
    synchronized (this)
    {
      for (Grammar g : grammars)
      {
        _grammars.remove(g.getTargetNamespace());
        _grammars.put(g.getTargetNamespace(), g);
      }
    }
    fireGrammarsChanged();
    return grammars;
  }

  /** The grammar of the namespace (null or "" for none), or null. */
  public synchronized Grammar getGrammarForNamespace(String namespace)
  {
    return _grammars.get("".equals(namespace) ? null : namespace);
  }

  /** All grammars, in the order they were (last) added. */
  public synchronized Collection<Grammar> getGrammars()
  {
    return new ArrayList<Grammar>(_grammars.values());
  }

  private final Map<String, Grammar> _grammars = new LinkedHashMap<String, Grammar>();
}
