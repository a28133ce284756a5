/* Stand-in (skeleton): oracle.bali.xml.model.XmlModel, written from how this project calls it. */
package oracle.bali.xml.model;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import org.w3c.dom.Node;

public class XmlModel extends AbstractModel
{
  public XmlModel()
  {
  }
  public XmlModel(MetadataProvider a0)
  {
  }
  public void acquireReadLock()
  {
    throw new UnsupportedOperationException("XmlModel.acquireReadLock");
  }
  public XmlContext getContext()
  {
    throw new UnsupportedOperationException("XmlModel.getContext");
  }
  public DomModel getDomModel()
  {
    throw new UnsupportedOperationException("XmlModel.getDomModel");
  }
  public XmlKey getNodeXmlKey(Node a0)
  {
    throw new UnsupportedOperationException("XmlModel.getNodeXmlKey");
  }
  public Selection getSelection()
  {
    throw new UnsupportedOperationException("XmlModel.getSelection");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("XmlModel.getTranslatedString");
  }
  public String getTranslatedString(String a0, String[] a1)
  {
    throw new UnsupportedOperationException("XmlModel.getTranslatedString");
  }
  public Object getWhitespaceHandler()
  {
    throw new UnsupportedOperationException("XmlModel.getWhitespaceHandler");
  }
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    throw new UnsupportedOperationException("XmlModel.getXmlMetadataResolver");
  }
  public void initializeNewNode(Node a0, XmlKey a1)
  {
    throw new UnsupportedOperationException("XmlModel.initializeNewNode");
  }
  public boolean isDocumentValid()
  {
    throw new UnsupportedOperationException("XmlModel.isDocumentValid");
  }
  public void releaseReadLock()
  {
    throw new UnsupportedOperationException("XmlModel.releaseReadLock");
  }
  public Node surroundSelection(XmlKey a0)
  {
    throw new UnsupportedOperationException("XmlModel.surroundSelection");
  }
}
