/* Stand-in for oracle.bali.xml.model.task.FixedNameTransactionTask: a transaction with a given name. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;

/** A transaction whose undo edit carries a fixed name. */
public abstract class FixedNameTransactionTask extends StandardTransactionTask
{
  /** Creates a task with a name. */
  protected FixedNameTransactionTask(String name)
  {
    _name = name;
  }

  @Override
  protected String computeTransactionName(AbstractModel model)
  {
    return _name;
  }

  private final String _name;
}
