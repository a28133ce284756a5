/* Stand-in (skeleton): oracle.bali.xml.model.XmlView, written from how this project calls it. */
package oracle.bali.xml.model;

import java.util.List;
import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.event.XmlModelAdapter;
import org.w3c.dom.Node;

public class XmlView extends AbstractModel
{
  public XmlView()
  {
  }
  public void acquireReadLock()
  {
    throw new UnsupportedOperationException("XmlView.acquireReadLock");
  }
  public void addModelListener(XmlModelAdapter a0)
  {
    throw new UnsupportedOperationException("XmlView.addModelListener");
  }
  public DomPosition convertInsertionPosition(DomPosition a0)
  {
    throw new UnsupportedOperationException("XmlView.convertInsertionPosition");
  }
  public DomModel getDomModel()
  {
    throw new UnsupportedOperationException("XmlView.getDomModel");
  }
  public List<?> getExtraContextMenus(DomPosition a0)
  {
    throw new UnsupportedOperationException("XmlView.getExtraContextMenus");
  }
  public XmlKey getNodeXmlKey(Node a0)
  {
    throw new UnsupportedOperationException("XmlView.getNodeXmlKey");
  }
  public Selection getSelection()
  {
    throw new UnsupportedOperationException("XmlView.getSelection");
  }
  public TreeTraversal getTreeTraversal()
  {
    throw new UnsupportedOperationException("XmlView.getTreeTraversal");
  }
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    throw new UnsupportedOperationException("XmlView.getXmlMetadataResolver");
  }
  public void insertNode(Node a0, DomPosition a1)
  {
    throw new UnsupportedOperationException("XmlView.insertNode");
  }
  public void insertXmlKey(XmlKey a0, DomPosition a1) throws XmlCommitException
  {
    throw new UnsupportedOperationException("XmlView.insertXmlKey");
  }
  public boolean isInModelDocumentHierarchy(Node a0)
  {
    throw new UnsupportedOperationException("XmlView.isInModelDocumentHierarchy");
  }
  public void releaseReadLock()
  {
    throw new UnsupportedOperationException("XmlView.releaseReadLock");
  }
  public Node remapNode(List a0)
  {
    throw new UnsupportedOperationException("XmlView.remapNode");
  }
  public Node remapNode(Node a0)
  {
    throw new UnsupportedOperationException("XmlView.remapNode");
  }
  public boolean requiresValidModel()
  {
    throw new UnsupportedOperationException("XmlView.requiresValidModel");
  }
}
