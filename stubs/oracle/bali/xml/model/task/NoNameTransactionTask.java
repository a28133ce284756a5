/* Stand-in (skeleton): oracle.bali.xml.model.task.NoNameTransactionTask, written from how this project calls it. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;

public class NoNameTransactionTask
{
  public NoNameTransactionTask()
  {
  }
  public void run(AbstractModel a0)
  {
    throw new UnsupportedOperationException("NoNameTransactionTask.run");
  }
  public void run(XmlModel a0)
  {
    throw new UnsupportedOperationException("NoNameTransactionTask.run");
  }
  public void run(XmlView a0)
  {
    throw new UnsupportedOperationException("NoNameTransactionTask.run");
  }
}
