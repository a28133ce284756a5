/* Stand-in for oracle.javatools.datatransfer.ExtendedTransferable (a Transferable that describes each flavor's data), plain AWT. */
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * A Transferable that also describes the data of each flavor: how suitable
 * it is and its metadata (see TransferDataInfo).
 */
public interface ExtendedTransferable extends Transferable
{
  /**
   * Returns the description of a flavor's data, or null when the flavor is
   * not supported.
   */
  TransferDataInfo getTransferDataInfo(DataFlavor flavor);
}
