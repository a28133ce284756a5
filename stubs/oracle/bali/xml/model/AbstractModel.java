/* Stand-in (skeleton): oracle.bali.xml.model.AbstractModel, written from how this project calls it. */
package oracle.bali.xml.model;

import java.util.List;
import java.util.logging.Logger;
import oracle.bali.xml.util.AbstractTextSelectionSynchronizer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class AbstractModel
{
  public AbstractModel()
  {
  }
  public void acquireReadLock()
  {
    throw new UnsupportedOperationException("AbstractModel.acquireReadLock");
  }
  public void addModelListener(AbstractTextSelectionSynchronizer a0)
  {
    throw new UnsupportedOperationException("AbstractModel.addModelListener");
  }
  public void deleteNodes(String a0, List<Object> a1, boolean a2) throws XmlCommitException
  {
    throw new UnsupportedOperationException("AbstractModel.deleteNodes");
  }
  public XmlModel getBaseModel()
  {
    throw new UnsupportedOperationException("AbstractModel.getBaseModel");
  }
  public XmlContext getContext()
  {
    throw new UnsupportedOperationException("AbstractModel.getContext");
  }
  public Document getDocument()
  {
    throw new UnsupportedOperationException("AbstractModel.getDocument");
  }
  public Logger getLogger()
  {
    throw new UnsupportedOperationException("AbstractModel.getLogger");
  }
  public Selection getSelection()
  {
    throw new UnsupportedOperationException("AbstractModel.getSelection");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("AbstractModel.getTranslatedString");
  }
  public String getTranslatedString(String a0, String a1)
  {
    throw new UnsupportedOperationException("AbstractModel.getTranslatedString");
  }
  public String getTranslatedString(String a0, String[] a1)
  {
    throw new UnsupportedOperationException("AbstractModel.getTranslatedString");
  }
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    throw new UnsupportedOperationException("AbstractModel.getXmlMetadataResolver");
  }
  public boolean isInModelDocumentHierarchy(Node a0)
  {
    throw new UnsupportedOperationException("AbstractModel.isInModelDocumentHierarchy");
  }
  public void releaseReadLock()
  {
    throw new UnsupportedOperationException("AbstractModel.releaseReadLock");
  }
}
