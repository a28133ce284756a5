/* Stand-in for oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider (the grammars of one document), over a shared provider plus the document's xsi schema locations. */
package oracle.bali.xml.grammar.instance;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.event.ChangeListener;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The grammars of one XML document: those of the base provider, asked
 * afresh on every call (so schemas added to it later count), then those
 * named by the document's xsi:schemaLocation / xsi:noNamespaceSchemaLocation
 * (read by setInstanceDocument).
 */
public class XmlInstanceGrammarProvider extends GrammarProvider
{
  /** A provider over the base provider's grammars. */
  public XmlInstanceGrammarProvider(GrammarProvider base)
  {
    _base = base;
  }

  /** The base provider's grammar for the namespace, else the document's own, else null. */
  public Grammar getGrammarForNamespace(String namespace)
  {
    Grammar g = _base.getGrammarForNamespace(namespace);
    return g != null ? g : _instance.getGrammarForNamespace(namespace);
  }

  /** The base provider's grammars, then the document's own for other namespaces. */
  public Collection<Grammar> getGrammars()
  {
    Map<String, Grammar> all = new LinkedHashMap<String, Grammar>();
    for (Grammar g : _base.getGrammars())
      all.put(g.getTargetNamespace(), g);
    for (Grammar g : _instance.getGrammars())
    {
      if (!all.containsKey(g.getTargetNamespace()))
        all.put(g.getTargetNamespace(), g);
    }
    return all.values();
  }

  /** Registers the listener with the base provider and the document's own. */
  @Override
  public void addChangeListener(ChangeListener listener)
  {
    _base.addChangeListener(listener);
    _instance.addChangeListener(listener);
  }

  /** Unregisters the listener from both providers. */
  @Override
  public void removeChangeListener(ChangeListener listener)
  {
    _base.removeChangeListener(listener);
    _instance.removeChangeListener(listener);
  }

  /**
   * Reads the schemas named by xsi:schemaLocation and
   * xsi:noNamespaceSchemaLocation on the document's elements (each location
   * once; failures are logged and skipped).
   * @param document the instance document
   * @param documentUrl its URL, against which relative locations resolve; may be null
   */
  public void setInstanceDocument(Document document, URL documentUrl)
  {
    if (document != null && document.getDocumentElement() != null)
      _scan(document.getDocumentElement(), documentUrl);
  }

  private void _scan(Element element, URL base)
  {
    String[] pairs = element.getAttributeNS(_XSI, "schemaLocation").trim().split("\\s+");
    for (int i = 1; i < pairs.length; i += 2)
      _load(pairs[i], base);
    _load(element.getAttributeNS(_XSI, "noNamespaceSchemaLocation").trim(), base);
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
        _scan((Element)n, base);
    }
  }

  private void _load(String location, URL base)
  {
    if (location.length() == 0)
      return;
    URL url;
    try
    {
      url = base != null ? new URL(base, location) : new URL(location);
    }
    catch (MalformedURLException e)
    {
      try
      {
        url = new File(location).toURI().toURL();
      }
      catch (MalformedURLException e2)
      {
        return;
      }
    }
    synchronized (_tried)
    {
      if (!_tried.add(url.toExternalForm()))
        return;
    }
    try
    {
      _instance.addSchema(url);
    }
    catch (GrammarException e)
    {
      _LOGGER.log(Level.INFO, "Schema named by the document not read: " + url, e);
    }
  }

  private static final String _XSI = "http://www.w3.org/2001/XMLSchema-instance";
  private static final Logger _LOGGER = Logger.getLogger(XmlInstanceGrammarProvider.class.getName());

  private final GrammarProvider _base;
  private final SchemaGrammarProvider _instance = new SchemaGrammarProvider();
  private final Set<String> _tried = new HashSet<String>();
}
