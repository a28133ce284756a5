/* Stand-in for oracle.bali.xml.model.task.NonDomMutationTransactionTask: a transaction changing only the selection. */
package oracle.bali.xml.model.task;

/**
 * A transaction that changes only the selection (nodes, cursor, drop
 * location): no text is written, no undo edit is made; the event reports
 * the selection changes.
 */
public abstract class NonDomMutationTransactionTask extends StandardTransactionTask
{
  /** Creates the task. */
  protected NonDomMutationTransactionTask()
  {
  }
}
