/* Stand-in for oracle.bali.xml.model.task.NonValidatingTransactionTask: a transaction run without validation. */
package oracle.bali.xml.model.task;

/** A transaction that skips validation of its changes (this stand-in validates nothing beyond well-formedness). */
public abstract class NonValidatingTransactionTask extends StandardTransactionTask
{
  /** Creates the task. */
  protected NonValidatingTransactionTask()
  {
  }
}
