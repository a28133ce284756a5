/* Stand-in for oracle.bali.xml.model.task.NoNameTransactionTask: a transaction named by the tasks it runs. */
package oracle.bali.xml.model.task;

/** A transaction without a name of its own (nested tasks or the default name it). */
public abstract class NoNameTransactionTask extends StandardTransactionTask
{
  /** Creates the task. */
  protected NoNameTransactionTask()
  {
  }
}
