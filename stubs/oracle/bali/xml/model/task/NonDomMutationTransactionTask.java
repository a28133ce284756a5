/* Stand-in (skeleton): oracle.bali.xml.model.task.NonDomMutationTransactionTask, written from how this project calls it. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

public class NonDomMutationTransactionTask
{
  public NonDomMutationTransactionTask()
  {
  }
  public Node getNodeForIndex(int a0)
  {
    throw new UnsupportedOperationException("NonDomMutationTransactionTask.getNodeForIndex");
  }
  protected void performTask(AbstractModel a0) throws XmlCommitException
  {
    throw new UnsupportedOperationException("NonDomMutationTransactionTask.performTask");
  }
  public void run(XmlModel a0)
  {
    throw new UnsupportedOperationException("NonDomMutationTransactionTask.run");
  }
  public void run(XmlView a0)
  {
    throw new UnsupportedOperationException("NonDomMutationTransactionTask.run");
  }
}
