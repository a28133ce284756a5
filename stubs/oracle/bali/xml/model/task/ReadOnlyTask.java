/* Stand-in (skeleton): oracle.bali.xml.model.task.ReadOnlyTask, written from how this project calls it. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;

public class ReadOnlyTask<T>
{
  public ReadOnlyTask()
  {
  }
  public Object run(Object a0)
  {
    throw new UnsupportedOperationException("ReadOnlyTask.run");
  }
  public Boolean run(XmlModel a0)
  {
    throw new UnsupportedOperationException("ReadOnlyTask.run");
  }
  public Boolean run(XmlView a0)
  {
    throw new UnsupportedOperationException("ReadOnlyTask.run");
  }
  protected T runImpl(AbstractModel a0)
  {
    throw new UnsupportedOperationException("ReadOnlyTask.runImpl");
  }
}
