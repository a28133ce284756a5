/* Stand-in (skeleton): oracle.bali.xml.share.clipboard.AWTClipboardManager, written from how this project calls it. */
package oracle.bali.xml.share.clipboard;


public class AWTClipboardManager
{
  public AWTClipboardManager()
  {
  }
  public static ClipboardManager getClipboardManager()
  {
    throw new UnsupportedOperationException("AWTClipboardManager.getClipboardManager");
  }
}
