/* Stand-in (skeleton): oracle.bali.xml.model.creatable.XmlCreationContext, written from how this project calls it. */
package oracle.bali.xml.model.creatable;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;

public class XmlCreationContext
{
  public XmlCreationContext()
  {
  }
  public static XmlCreationContext create(XmlView a0, String a1, DomPosition a2, XmlKey a3)
  {
    throw new UnsupportedOperationException("XmlCreationContext.create");
  }
  public DomPosition getDomPosition()
  {
    throw new UnsupportedOperationException("XmlCreationContext.getDomPosition");
  }
  public XmlMetadataResolver getMetadataResolver()
  {
    throw new UnsupportedOperationException("XmlCreationContext.getMetadataResolver");
  }
  public AbstractModel getModel()
  {
    throw new UnsupportedOperationException("XmlCreationContext.getModel");
  }
  public XmlKey getParentKey()
  {
    throw new UnsupportedOperationException("XmlCreationContext.getParentKey");
  }
}
