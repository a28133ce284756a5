/* Stand-in for oracle.bali.xml.model.task.ReadOnlyTask: reads a model under its read lock. */
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;

/** Runs {@link #runImpl} under the model's read lock and returns its result. */
public abstract class ReadOnlyTask<T>
{
  /** Creates the task. */
  protected ReadOnlyTask()
  {
  }

  /** Reads the model. */
  protected abstract T runImpl(AbstractModel model);

  /** Runs the task under the read lock. */
  public T run(AbstractModel model)
  {
    model.acquireReadLock();
    try
    {
      return runImpl(model);
    }
    finally
    {
      model.releaseReadLock();
    }
  }
}
