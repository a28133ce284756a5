/* Stand-in for oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations (the stack of in-scope namespace bindings). */
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The namespace bindings in scope, as a stack of scopes (one per open
 * element). The {@code xml} and {@code xmlns} prefixes are always bound.
 * {@link DocumentScanner} pushes a scope for each start tag and pops it at the
 * matching end tag, so after a scan this holds the bindings in scope at the
 * stop offset.
 */
public class NamespaceDeclarations
{
  /** The namespace bound to the {@code xml} prefix. */
  public static final String XML_NAMESPACE =
    "http://www.w3.org/XML/1998/namespace";

  /** The namespace of {@code xmlns} attributes. */
  public static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

  /**
   * Creates the declarations with only the built-in prefixes.
   */
  public NamespaceDeclarations()
  {
    pushScope();
    declare("xml", XML_NAMESPACE);
    declare("xmlns", XMLNS_NAMESPACE);
  }

  /**
   * Opens a new scope (for a start tag).
   */
  public void pushScope()
  {
    _scopes.add(new ArrayList<NamespaceDeclaration>(2));
  }

  /**
   * Closes the innermost scope; the built-in scope is never closed.
   */
  public void popScope()
  {
    if (_scopes.size() > 1)
    {
      _scopes.remove(_scopes.size() - 1);
    }
  }

  /**
   * Binds a prefix (null or "" for the default namespace) to a namespace
   * (null or "" undeclares the default namespace) in the innermost scope.
   */
  public void declare(String prefix, String namespace)
  {
    if ((prefix != null) && prefix.isEmpty())
    {
      prefix = null;
    }
    if ((namespace != null) && namespace.isEmpty())
    {
      namespace = null;
    }
    _scopes.get(_scopes.size() - 1).add(new NamespaceDeclaration(prefix, namespace));
  }

  /**
   * Returns the namespace bound to the prefix (null or "" for the default
   * namespace), or null if it is unbound.
   */
  public String getNamespace(String prefix)
  {
    if ((prefix != null) && prefix.isEmpty())
    {
      prefix = null;
    }
    for (int i = _scopes.size() - 1; i >= 0; i--)
    {
      List<NamespaceDeclaration> scope = _scopes.get(i);
      for (int j = scope.size() - 1; j >= 0; j--)
      {
        NamespaceDeclaration decl = scope.get(j);
        String p = decl.getPrefix();
        if ((prefix == null) ? (p == null) : prefix.equals(p))
        {
          return decl.getNamespace();
        }
      }
    }
    return null;
  }

  /**
   * Returns the default namespace in scope, or null.
   */
  public String getDefaultNamespace()
  {
    return getNamespace(null);
  }

  /**
   * Returns the prefixed bindings in scope (innermost binding of each prefix,
   * built-ins included), as NamespaceDeclaration objects.
   */
  public Collection<NamespaceDeclaration> getPrefixDeclarations()
  {
    Map<String, NamespaceDeclaration> map =
      new LinkedHashMap<String, NamespaceDeclaration>();
    for (List<NamespaceDeclaration> scope : _scopes)
    {
      for (NamespaceDeclaration decl : scope)
      {
        if (decl.getPrefix() != null)
        {
          map.remove(decl.getPrefix());
          map.put(decl.getPrefix(), decl);
        }
      }
    }
    return new ArrayList<NamespaceDeclaration>(map.values());
  }

  private final List<List<NamespaceDeclaration>> _scopes =
    new ArrayList<List<NamespaceDeclaration>>();
}
