/* Stand-in for the XML model framework's read/write lock (reentrant, upgradable by a sole reader). */
package oracle.bali.xml.dom.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * A reentrant read/write lock shared by a DomModel and the XmlModel over it.
 * A thread holding the write lock may take read locks; a thread that is the
 * only reader may take the write lock (upgrade).
 */
public final class ModelLock
{
  /** Takes a read lock, waiting while another thread writes. */
  public synchronized void readLock()
  {
    Thread t = Thread.currentThread();
    boolean interrupted = false;
    while (_writer != null && _writer != t)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        interrupted = true;
      }
    }
    _readers.merge(t, 1, Integer::sum);
    if (interrupted)
      t.interrupt();
  }

  /** Releases one read lock of the current thread. */
  public synchronized void readUnlock()
  {
    Thread t = Thread.currentThread();
    Integer n = _readers.get(t);
    if (n == null)
      throw new IllegalStateException("read lock not held");
    if (n == 1)
      _readers.remove(t);
    else
      _readers.put(t, n - 1);
    notifyAll();
  }

  /** Takes the write lock, waiting for other readers and writers to leave. */
  public synchronized void writeLock()
  {
    Thread t = Thread.currentThread();
    boolean interrupted = false;
    while ((_writer != null && _writer != t) || _hasOtherReaders(t))
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        interrupted = true;
      }
    }
    _writer = t;
    _writeCount++;
    if (interrupted)
      t.interrupt();
  }

  /** Releases one write lock of the current thread. */
  public synchronized void writeUnlock()
  {
    if (_writer != Thread.currentThread())
      throw new IllegalStateException("write lock not held");
    if (--_writeCount == 0)
      _writer = null;
    notifyAll();
  }

  /** True when the current thread holds the write lock. */
  public synchronized boolean isWriteLockedByCurrentThread()
  {
    return _writer == Thread.currentThread();
  }

  /** True when the current thread holds a read or the write lock. */
  public synchronized boolean isHeldByCurrentThread()
  {
    Thread t = Thread.currentThread();
    return _writer == t || _readers.containsKey(t);
  }

  private boolean _hasOtherReaders(Thread t)
  {
    for (Thread r : _readers.keySet())
    {
      if (r != t)
        return true;
    }
    return false;
  }

  private final Map<Thread, Integer> _readers = new HashMap<Thread, Integer>();
  private Thread _writer;
  private int _writeCount;
}
