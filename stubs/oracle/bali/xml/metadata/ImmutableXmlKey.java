/* Stand-in (skeleton): oracle.bali.xml.metadata.ImmutableXmlKey, written from how this project calls it. */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public class ImmutableXmlKey
{
  public ImmutableXmlKey()
  {
  }
  public static XmlKey createAttributeKey(String a0, String a1)
  {
    throw new UnsupportedOperationException("ImmutableXmlKey.createAttributeKey");
  }
  public static XmlKey createAttributeKey(QualifiedName a0)
  {
    throw new UnsupportedOperationException("ImmutableXmlKey.createAttributeKey");
  }
  public static XmlKey createNamespaceKey(String a0)
  {
    throw new UnsupportedOperationException("ImmutableXmlKey.createNamespaceKey");
  }
}
