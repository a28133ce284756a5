/* Stand-in for oracle.bali.xml.share.clipboard.ClipboardManager: where cut and copied data go. */
package oracle.bali.xml.share.clipboard;

import java.awt.datatransfer.Transferable;

/** A clipboard. */
public abstract class ClipboardManager
{
  /** Creates the manager. */
  protected ClipboardManager()
  {
  }

  /** Puts data on the clipboard. */
  public abstract void setContents(Transferable contents);

  /** The clipboard's data, or null. */
  public abstract Transferable getContents();

  /** A clipboard that forwards to another and runs a callback after each change. */
  public static final class Wrapper extends ClipboardManager
  {
    /** Wraps a clipboard. */
    public Wrapper(ClipboardManager underlying, Runnable onChange)
    {
      _underlying = underlying;
      _onChange = onChange;
    }

    @Override
    public void setContents(Transferable contents)
    {
      _underlying.setContents(contents);
      if (_onChange != null)
        _onChange.run();
    }

    @Override
    public Transferable getContents()
    {
      return _underlying.getContents();
    }

    private final ClipboardManager _underlying;
    private final Runnable _onChange;
  }
}
