/* Stand-in (skeleton): oracle.bali.xml.model.task.StandardTransactionTask, written from how this project calls it. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;

public class StandardTransactionTask
{
  public StandardTransactionTask()
  {
  }
  public void cancelTask()
  {
    throw new UnsupportedOperationException("StandardTransactionTask.cancelTask");
  }
  public boolean runThrowingXCE(AbstractModel a0)
  {
    throw new UnsupportedOperationException("StandardTransactionTask.runThrowingXCE");
  }
}
