/* Stand-in (skeleton): oracle.bali.xml.model.task.FixedNameTransactionTask, written from how this project calls it. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;

public class FixedNameTransactionTask
{
  public FixedNameTransactionTask()
  {
  }
  public FixedNameTransactionTask(String a0)
  {
  }
  public void cancelTask()
  {
    throw new UnsupportedOperationException("FixedNameTransactionTask.cancelTask");
  }
  public void run(AbstractModel a0)
  {
    throw new UnsupportedOperationException("FixedNameTransactionTask.run");
  }
  public void run(XmlModel a0)
  {
    throw new UnsupportedOperationException("FixedNameTransactionTask.run");
  }
  public void run(XmlView a0)
  {
    throw new UnsupportedOperationException("FixedNameTransactionTask.run");
  }
  public void runThrowingXCE(XmlView a0)
  {
    throw new UnsupportedOperationException("FixedNameTransactionTask.runThrowingXCE");
  }
}
