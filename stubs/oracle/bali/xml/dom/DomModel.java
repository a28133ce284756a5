/* Stand-in (skeleton): oracle.bali.xml.dom.DomModel, written from how this project calls it. */
package oracle.bali.xml.dom;

import oracle.bali.xml.dom.position.DomPosition;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DomModel
{
  public DomModel()
  {
  }
  public void acquireStaleDataLock()
  {
    throw new UnsupportedOperationException("DomModel.acquireStaleDataLock");
  }
  public void addDomChangeListener(DomModelListener a0)
  {
    throw new UnsupportedOperationException("DomModel.addDomChangeListener");
  }
  public Document getDocument()
  {
    throw new UnsupportedOperationException("DomModel.getDocument");
  }
  public DomPosition getDomPosition(int a0)
  {
    throw new UnsupportedOperationException("DomModel.getDomPosition");
  }
  public Node getNodeAtOffset(int a0)
  {
    throw new UnsupportedOperationException("DomModel.getNodeAtOffset");
  }
  public int getTextOffset(Object a0)
  {
    throw new UnsupportedOperationException("DomModel.getTextOffset");
  }
  public int getTextOffset(DomPosition a0)
  {
    throw new UnsupportedOperationException("DomModel.getTextOffset");
  }
  public void getTextOffsets(Node a0, int[] a1)
  {
    throw new UnsupportedOperationException("DomModel.getTextOffsets");
  }
  public boolean needsReparse()
  {
    throw new UnsupportedOperationException("DomModel.needsReparse");
  }
  public void releaseStaleDataLock()
  {
    throw new UnsupportedOperationException("DomModel.releaseStaleDataLock");
  }
}
