/* Stand-in (skeleton): oracle.bali.xml.metadata.XmlKey, written from how this project calls it. */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public class XmlKey
{
  public XmlKey()
  {
  }
  public QualifiedName getAttributeQName()
  {
    throw new UnsupportedOperationException("XmlKey.getAttributeQName");
  }
  public QualifiedName getElementQName()
  {
    throw new UnsupportedOperationException("XmlKey.getElementQName");
  }
  public String getLocalName()
  {
    throw new UnsupportedOperationException("XmlKey.getLocalName");
  }
  public String getNamespace()
  {
    throw new UnsupportedOperationException("XmlKey.getNamespace");
  }
  public short getNodeType()
  {
    throw new UnsupportedOperationException("XmlKey.getNodeType");
  }
  public Object getTargetNamespace()
  {
    throw new UnsupportedOperationException("XmlKey.getTargetNamespace");
  }
}
