/* Stand-in for oracle.bali.xml.grammar.QualifiedName (a namespace + local name value). */
package oracle.bali.xml.grammar;

/**
 * A name in a namespace. Equal by namespace and local name; ordered by local
 * name, then namespace (no namespace first).
 */
public final class QualifiedName implements Comparable<QualifiedName>
{
  private QualifiedName(String namespace, String name)
  {
    _namespace = namespace;
    _name = name;
  }

  /**
   * Returns the name.
   * @param namespace the namespace; null or "" for none
   * @param name the local name
   */
  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    if (name == null)
      throw new IllegalArgumentException("null local name");
    return new QualifiedName("".equals(namespace) ? null : namespace, name);
  }

  /** The local name. */
  public String getName()
  {
    return _name;
  }

  /** The namespace, or null for none. */
  public String getNamespace()
  {
    return _namespace;
  }

  /** The name as "{namespace}local", or just "local" without a namespace. */
  public String getQualifiedName()
  {
    return GrammarComponent.clark(_namespace, _name);
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof QualifiedName))
      return false;
    QualifiedName other = (QualifiedName)o;
    return _name.equals(other._name) &&
      (_namespace == null ? other._namespace == null : _namespace.equals(other._namespace));
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode() * 31 + (_namespace == null ? 0 : _namespace.hashCode());
  }

  /** Orders by local name, then namespace. */
  public int compareTo(QualifiedName other)
  {
    int c = _name.compareTo(other._name);
    if (c != 0 || _namespace == other._namespace)
      return c;
    if (_namespace == null)
      return -1;
    if (other._namespace == null)
      return 1;
    return _namespace.compareTo(other._namespace);
  }

  @Override
  public String toString()
  {
    return getQualifiedName();
  }

  private final String _namespace;
  private final String _name;
}
