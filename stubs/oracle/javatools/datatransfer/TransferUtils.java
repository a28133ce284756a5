/* Stand-in for oracle.javatools.datatransfer.TransferUtils (creating, wrapping and snapshotting transferables), plain AWT. */
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Transferable helpers.
 */
public final class TransferUtils
{
  private TransferUtils()
  {
  }

  /**
   * Returns a new, empty transferable to augment with flavors.
   */
  public static AugmentableTransferable createTransferable()
  {
    return new AugmentableTransferable();
  }

  /**
   * Returns a transferable as an ExtendedTransferable (itself when it is
   * one, else a wrapper over it); null for null.
   */
  public static ExtendedTransferable getExtendedTransferable(Transferable t)
  {
    if (t == null || t instanceof ExtendedTransferable)
      return (ExtendedTransferable)t;
    return new AugmentableTransferable(t);
  }

  /**
   * Returns a snapshot of a transferable: the data of every flavor fetched
   * now (flavors that fail are left out), with their ranks and metadata.
   * Use it when the original will stop answering (after a drop ends).
   */
  public static ExtendedTransferable prefetchTransferableContents(Transferable t)
  {
    AugmentableTransferable copy = new AugmentableTransferable();
    if (t == null)
      return copy;
    ExtendedTransferable ext = (t instanceof ExtendedTransferable) ? (ExtendedTransferable)t : null;
    for (DataFlavor f : t.getTransferDataFlavors())
    {
      try
      {
        Object data = t.getTransferData(f);
        TransferDataInfo info = (ext != null) ? ext.getTransferDataInfo(f) : null;
        copy.augment(f, data, (info != null) ? info.getSuitabilityRank() : 0f,
                     (info != null) ? info.getMetadata() : null);
      }
      catch (Exception e)
      {
        // a flavor that cannot be fetched is left out
      }
    }
    return copy;
  }
}
