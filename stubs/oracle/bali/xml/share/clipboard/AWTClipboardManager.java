/* Stand-in for oracle.bali.xml.share.clipboard.AWTClipboardManager: the system clipboard (a private one when headless). */
package oracle.bali.xml.share.clipboard;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;

/** The AWT system clipboard, or a private clipboard when there is none. */
public class AWTClipboardManager extends ClipboardManager
{
  private AWTClipboardManager(Clipboard clipboard)
  {
    _clipboard = clipboard;
  }

  /** The shared manager. */
  public static synchronized ClipboardManager getClipboardManager()
  {
    if (_sInstance == null)
    {
      Clipboard c = null;
      if (!GraphicsEnvironment.isHeadless())
      {
        try
        {
          c = Toolkit.getDefaultToolkit().getSystemClipboard();
        }
        catch (RuntimeException e)
        {
          c = null;
        }
      }
      _sInstance = new AWTClipboardManager((c != null) ? c : new Clipboard("xml"));
    }
    return _sInstance;
  }

  @Override
  public void setContents(Transferable contents)
  {
    _clipboard.setContents(contents, null);
  }

  @Override
  public Transferable getContents()
  {
    try
    {
      return _clipboard.getContents(this);
    }
    catch (IllegalStateException e)
    {
      return null;
    }
  }

  private static ClipboardManager _sInstance;
  private final Clipboard _clipboard;
}
