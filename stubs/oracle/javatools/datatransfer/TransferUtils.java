/* Stand-in (skeleton): oracle.javatools.datatransfer.TransferUtils, written from how this project calls it. */
package oracle.javatools.datatransfer;

import java.awt.datatransfer.Transferable;

public class TransferUtils
{
  public TransferUtils()
  {
  }
  public static AugmentableTransferable createTransferable()
  {
    throw new UnsupportedOperationException("TransferUtils.createTransferable");
  }
  public static Transferable prefetchTransferableContents(Transferable a0)
  {
    throw new UnsupportedOperationException("TransferUtils.prefetchTransferableContents");
  }
}
