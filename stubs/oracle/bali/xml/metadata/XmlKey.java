/* Stand-in for oracle.bali.xml.metadata.XmlKey: identifies a kind of node (element or attribute name, node type, namespace). */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/**
 * Identifies a kind of node: an element (namespace + local name), an
 * attribute of an element (its namespace + local name, and the element's
 * name), a namespace as a whole, or a global node type (text, comment, ...).
 * Keys are equal by kind, names and owner element name.
 */
public abstract class XmlKey
{
  /** Node type of a key standing for a whole namespace. */
  public static final short NAMESPACE_KEY = -1;

  /**
   * Creates a key.
   * @param nodeType a DOM node type, or NAMESPACE_KEY
   * @param namespace the node's namespace (null = none)
   * @param localName the node's local name (null for namespace and global keys)
   * @param owner the element name of an attribute key, or null
   */
  protected XmlKey(short nodeType, String namespace, String localName, QualifiedName owner)
  {
    _type = nodeType;
    _ns = (namespace != null && namespace.length() == 0) ? null : namespace;
    _local = localName;
    _owner = owner;
  }

  /** The DOM node type of the key's nodes (NAMESPACE_KEY for a namespace key). */
  public short getNodeType()
  {
    return _type;
  }

  /** The namespace of the node (null = none). */
  public String getNamespace()
  {
    return _ns;
  }

  /** The namespace the node's name belongs to (same as getNamespace). */
  public String getTargetNamespace()
  {
    return _ns;
  }

  /** The local name, or null. */
  public String getLocalName()
  {
    return _local;
  }

  /** The element's name: for an element key its own, for an attribute key its owner's (may be null). */
  public QualifiedName getElementQName()
  {
    if (_type == Node.ELEMENT_NODE)
      return QualifiedName.getQualifiedName(_ns, _local);
    return _owner;
  }

  /** The attribute's name for an attribute key, else null. */
  public QualifiedName getAttributeQName()
  {
    return (_type == Node.ATTRIBUTE_NODE) ? QualifiedName.getQualifiedName(_ns, _local) : null;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof XmlKey))
      return false;
    XmlKey k = (XmlKey) o;
    return k._type == _type && _eq(k._ns, _ns) && _eq(k._local, _local) &&
           _eq(_ownerString(k._owner), _ownerString(_owner));
  }

  @Override
  public int hashCode()
  {
    return _type * 31 + (_ns == null ? 0 : _ns.hashCode()) * 7 +
           (_local == null ? 0 : _local.hashCode());
  }

  @Override
  public String toString()
  {
    String name = (_ns == null ? "" : "{" + _ns + "}") + (_local == null ? "" : _local);
    switch (_type)
    {
      case Node.ELEMENT_NODE:
        return "element " + name;
      case Node.ATTRIBUTE_NODE:
        return "attribute " + name + (_owner == null ? "" : " of " + _ownerString(_owner));
      case NAMESPACE_KEY:
        return "namespace " + name;
      default:
        return "node type " + _type;
    }
  }

  private static String _ownerString(QualifiedName q)
  {
    return (q == null) ? null : "{" + q.getNamespace() + "}" + q.getName();
  }

  private static boolean _eq(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  private final short _type;
  private final String _ns;
  private final String _local;
  private final QualifiedName _owner;
}
