/* Stand-in for oracle.bali.xml.metadata.ImmutableXmlKey: the plain, immutable XmlKey and its factories. */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/** An immutable XmlKey. */
public final class ImmutableXmlKey extends XmlKey
{
  private ImmutableXmlKey(short type, String ns, String local, QualifiedName owner)
  {
    super(type, ns, local, owner);
  }

  /** The key of elements of a name. */
  public static XmlKey createElementKey(String namespace, String localName)
  {
    return new ImmutableXmlKey(Node.ELEMENT_NODE, namespace, localName, null);
  }

  /** The key of attributes of a name (on any element). */
  public static XmlKey createAttributeKey(String namespace, String localName)
  {
    return new ImmutableXmlKey(Node.ATTRIBUTE_NODE, namespace, localName, null);
  }

  /** The key of attributes of a name (on any element). */
  public static XmlKey createAttributeKey(QualifiedName name)
  {
    return createAttributeKey(name.getNamespace(), name.getName());
  }

  /** The key of attributes of a name on elements of an owner name. */
  public static XmlKey createAttributeKey(QualifiedName owner, String namespace, String localName)
  {
    return new ImmutableXmlKey(Node.ATTRIBUTE_NODE, namespace, localName, owner);
  }

  /** The key of the document node. */
  public static XmlKey createDocumentKey()
  {
    return new ImmutableXmlKey(Node.DOCUMENT_NODE, null, null, null);
  }

  /** The key standing for a whole namespace. */
  public static XmlKey createNamespaceKey(String namespace)
  {
    return new ImmutableXmlKey(NAMESPACE_KEY, namespace, null, null);
  }
}
