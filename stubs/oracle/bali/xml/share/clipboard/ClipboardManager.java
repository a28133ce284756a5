/* Stand-in (skeleton): oracle.bali.xml.share.clipboard.ClipboardManager, written from how this project calls it. */
package oracle.bali.xml.share.clipboard;


public class ClipboardManager
{
  public ClipboardManager()
  {
  }
  public void setContents(java.awt.datatransfer.Transferable contents)
  {
    throw new UnsupportedOperationException();
  }
}
