/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.OperationProcessor, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;

import java.util.Iterator;
import java.util.List;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlView;
import oracle.javatools.datatransfer.ExtendedTransferable;

public class OperationProcessor
{
  public OperationProcessor()
  {
  }
  public OperationProcessor(XmlView a0)
  {
  }
  public boolean forceSimpleApply(Object a0)
  {
    throw new UnsupportedOperationException("OperationProcessor.forceSimpleApply");
  }
  public List getListOfDataAndPositions(Operation a0)
  {
    throw new UnsupportedOperationException("OperationProcessor.getListOfDataAndPositions");
  }
  public DomPosition getRepresentativeOperationPosition()
  {
    throw new UnsupportedOperationException("OperationProcessor.getRepresentativeOperationPosition");
  }
  public Iterator getSupportedOperations()
  {
    throw new UnsupportedOperationException("OperationProcessor.getSupportedOperations");
  }
  public boolean hasMoreThanOneOperationWithHighestRank()
  {
    throw new UnsupportedOperationException("OperationProcessor.hasMoreThanOneOperationWithHighestRank");
  }
  public boolean hasSupportedOperation()
  {
    throw new UnsupportedOperationException("OperationProcessor.hasSupportedOperation");
  }
  public void setActionMask(int a0)
  {
    throw new UnsupportedOperationException("OperationProcessor.setActionMask");
  }
  public void setEditable(boolean a0)
  {
    throw new UnsupportedOperationException("OperationProcessor.setEditable");
  }
  public void setTransferable(ExtendedTransferable a0)
  {
    throw new UnsupportedOperationException("OperationProcessor.setTransferable");
  }
  public void update(List a0)
  {
    throw new UnsupportedOperationException("OperationProcessor.update");
  }
  public boolean wasExplicitlyRejected()
  {
    throw new UnsupportedOperationException("OperationProcessor.wasExplicitlyRejected");
  }
}
