/* Stand-in for oracle.bali.xml.dom.buffer.parser.ResolvedName (a tag or attribute name with its namespace resolved). */
package oracle.bali.xml.dom.buffer.parser;

import java.util.Objects;

/**
 * A name as written in the buffer (prefix and local part) with the namespace
 * its prefix (or the default namespace) resolved to; null namespace means no
 * namespace (or an unbound prefix).
 */
public class ResolvedName
{
  /**
   * Creates a resolved name.
   * @param prefix the prefix, or null when the name has none
   * @param localName the local name (possibly empty while typing, as in
   *                  {@code p:})
   * @param namespace the namespace URI, or null
   */
  public ResolvedName(String prefix, String localName, String namespace)
  {
    _prefix = prefix;
    _localName = localName;
    _namespace = namespace;
  }

  /**
   * Returns the prefix, or null.
   */
  public String getPrefix()
  {
    return _prefix;
  }

  /**
   * Returns the local name.
   */
  public String getLocalName()
  {
    return _localName;
  }

  /**
   * Returns the namespace URI, or null.
   */
  public String getNamespace()
  {
    return _namespace;
  }

  /**
   * Returns the name as written: {@code prefix:local} or {@code local}.
   */
  public String getQualifiedName()
  {
    return (_prefix == null) ? _localName : _prefix + ":" + _localName;
  }

  /**
   * Returns whether the other name has the same namespace and local name.
   */
  public boolean matches(ResolvedName other)
  {
    return (other != null) && Objects.equals(_namespace, other._namespace) &&
      Objects.equals(_localName, other._localName);
  }

  @Override
  public String toString()
  {
    return (_namespace == null) ? getQualifiedName()
      : "{" + _namespace + "}" + getQualifiedName();
  }

  private final String _prefix;
  private final String _localName;
  private final String _namespace;
}
