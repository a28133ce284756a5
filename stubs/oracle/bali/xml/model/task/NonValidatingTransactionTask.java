/* Stand-in (skeleton): oracle.bali.xml.model.task.NonValidatingTransactionTask, written from how this project calls it. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.XmlView;

public class NonValidatingTransactionTask
{
  public NonValidatingTransactionTask()
  {
  }
  public void run(XmlView a0)
  {
    throw new UnsupportedOperationException("NonValidatingTransactionTask.run");
  }
}
