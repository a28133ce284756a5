/* Stand-in for oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration (one prefix-to-namespace binding). */
package oracle.bali.xml.dom.buffer.parser;

/**
 * A binding of a prefix (null for the default namespace) to a namespace URI.
 */
public class NamespaceDeclaration
{
  /**
   * Creates a binding.
   */
  public NamespaceDeclaration(String prefix, String namespace)
  {
    _prefix = prefix;
    _namespace = namespace;
  }

  /**
   * Returns the prefix, or null for the default namespace.
   */
  public String getPrefix()
  {
    return _prefix;
  }

  /**
   * Returns the namespace URI (null when the default namespace is undeclared).
   */
  public String getNamespace()
  {
    return _namespace;
  }

  @Override
  public String toString()
  {
    return ((_prefix == null) ? "xmlns" : "xmlns:" + _prefix) + "=" + _namespace;
  }

  private final String _prefix;
  private final String _namespace;
}
