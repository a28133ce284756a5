/* Part of the stand-in XML model framework: one flavor's data of a transferable, as operations see it. */
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.datatransfer.TransferDataInfo;

/** The data of one flavor of a transferable, fetched on demand, with metadata (descriptions). */
public class XmlTransferDataInfo extends TransferDataInfo
{
  /** Creates the info of a flavor of a transferable. */
  public XmlTransferDataInfo(Transferable transferable, DataFlavor flavor, String description)
  {
    _transferable = transferable;
    _flavor = flavor;
    if (description != null)
      _metadata.put(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION, description);
  }

  /** The flavor. */
  public DataFlavor getFlavor()
  {
    return _flavor;
  }

  /** The data (fetch mode ignored); null when it cannot be fetched. */
  @Override
  public Object getData(Object fetchMode, boolean ignored)
  {
    try
    {
      return _transferable.getTransferData(_flavor);
    }
    catch (IOException | java.awt.datatransfer.UnsupportedFlavorException | RuntimeException e)
    {
      return null;
    }
  }

  /** The data. */
  public Object getData()
  {
    return getData(null, false);
  }

  @Override
  public Object getMetadata(Object key)
  {
    return _metadata.get(key);
  }

  private final Transferable _transferable;
  private final DataFlavor _flavor;
  private final Map<Object, Object> _metadata = new HashMap<Object, Object>();
}
