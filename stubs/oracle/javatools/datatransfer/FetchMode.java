/* Stand-in for oracle.javatools.datatransfer.FetchMode (how transfer data is fetched), plain Java. */
package oracle.javatools.datatransfer;

/**
 * How TransferDataInfo.getData fetches the data.
 */
public enum FetchMode
{
  /** Fetch from the transferable, as Transferable.getTransferData does. */
  STANDARD
}
