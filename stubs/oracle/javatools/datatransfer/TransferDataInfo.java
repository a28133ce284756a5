/* Stand-in (skeleton): oracle.javatools.datatransfer.TransferDataInfo, written from how this project calls it. */
package oracle.javatools.datatransfer;


public class TransferDataInfo
{
  public TransferDataInfo()
  {
  }
  public static final Object METADATA_MEDIUM_DESCRIPTION = null;
  public Object getData(Object a0, boolean a1)
  {
    throw new UnsupportedOperationException("TransferDataInfo.getData");
  }
  public Object getMetadata(Object a0)
  {
    throw new UnsupportedOperationException("TransferDataInfo.getMetadata");
  }
}
