/* Stand-in for oracle.bali.xml.model.task.StandardTransactionTask: a unit of model change run as one transaction. */
package oracle.bali.xml.model.task;

import java.util.logging.Level;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

/**
 * A transaction: {@link #performTask} runs under the model's write lock and
 * changes the DOM with the plain DOM API (and the selection); when it returns
 * the changes are written to the text as one undoable edit named by
 * {@link #computeTransactionName}, and one XmlModelEvent is fired. A task that
 * throws, or calls {@link #cancelTask()}, is rolled back. Tasks run inside
 * another task join it (its name wins; a cancelled inner task rolls back only
 * its own changes).
 */
public abstract class StandardTransactionTask
{
  /** Creates the task. */
  protected StandardTransactionTask()
  {
  }

  /** Changes the model. */
  protected abstract void performTask(AbstractModel model)
    throws XmlCommitException;

  /** The name of the transaction (its undo edit); null lets another name it. */
  protected String computeTransactionName(AbstractModel model)
  {
    return null;
  }

  /** False skips the task. */
  protected boolean requiresTask(AbstractModel model)
  {
    return true;
  }

  /** Aborts the task (call from performTask): throws, and the changes are rolled back. */
  protected void cancelTask()
  {
    throw new TaskCancelledException();
  }

  /**
   * Runs the task; commit problems are logged and shown by the context.
   * @return true when the changes were kept
   */
  public boolean run(AbstractModel model)
  {
    try
    {
      return runThrowingXCE(model);
    }
    catch (XmlCommitException e)
    {
      model.getLogger().log(Level.WARNING, "transaction failed", e);
      XmlContext c = model.getContext();
      if (c != null)
        c.showErrorMessage(e.getMessage());
      return false;
    }
  }

  /**
   * Runs the task.
   * @return true when the changes were kept, false when cancelled
   * @throws XmlCommitException when performTask or the commit failed
   */
  public boolean runThrowingXCE(AbstractModel model)
    throws XmlCommitException
  {
    XmlModel base = model.getBaseModel();
    base.beginTransaction();
    boolean ok = false;
    Throwable failure = null;
    String name = null;
    try
    {
      if (requiresTask(model))
        performTask(model);
      name = computeTransactionName(model);
      ok = true;
    }
    catch (TaskCancelledException e)
    {
      ok = false;
    }
    catch (XmlCommitException | RuntimeException | Error e)
    {
      failure = e;
    }
    boolean kept = base.endTransaction(ok, name);
    if (failure instanceof XmlCommitException)
      throw (XmlCommitException) failure;
    if (failure instanceof RuntimeException)
      throw (RuntimeException) failure;
    if (failure instanceof Error)
      throw (Error) failure;
    return kept;
  }

  /** Thrown by cancelTask. */
  private static final class TaskCancelledException extends RuntimeException
  {
    TaskCancelledException()
    {
      super("task cancelled", null, false, false);
    }
  }
}
