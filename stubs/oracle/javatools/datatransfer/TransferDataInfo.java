/* Stand-in for oracle.javatools.datatransfer.TransferDataInfo (one flavor of a transferable: data, rank, metadata), plain AWT. */
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One flavor of a transferable: its data (fetched on demand and kept), how
 * suitable it is (higher is better) and metadata such as a description.
 */
public class TransferDataInfo
{
  /** Metadata key: a medium-length description of the data (String). */
  public static final Object METADATA_MEDIUM_DESCRIPTION = "TransferDataInfo.mediumDescription";

  /**
   * Describes a flavor of a transferable.
   */
  public TransferDataInfo(Transferable transferable, DataFlavor flavor,
                          float suitabilityRank, Map<?, ?> metadata)
  {
    _transferable = transferable;
    _flavor = flavor;
    _rank = suitabilityRank;
    if (metadata != null)
      _metadata.putAll(metadata);
  }

  /**
   * Returns how suitable this flavor's data is (higher is better).
   */
  public float getSuitabilityRank()
  {
    return _rank;
  }

  /**
   * Returns the data; fetched from the transferable the first time, or
   * again when refetch is true.
   */
  public synchronized Object getData(FetchMode mode, boolean refetch) throws IOException
  {
    if (!_fetched || refetch)
    {
      try
      {
        _data = _transferable.getTransferData(_flavor);
      }
      catch (UnsupportedFlavorException e)
      {
        throw new IOException(e.getMessage(), e);
      }
      _fetched = true;
    }
    return _data;
  }

  /**
   * Returns a metadata value, or null.
   */
  public Object getMetadata(Object key)
  {
    return _metadata.get(key);
  }

  /**
   * Returns all metadata (read-only).
   */
  public Map<Object, Object> getMetadata()
  {
    return Collections.unmodifiableMap(_metadata);
  }

  private final Transferable _transferable;
  private final DataFlavor _flavor;
  private final float _rank;
  private final Map<Object, Object> _metadata = new HashMap<Object, Object>();
  private Object _data;
  private boolean _fetched;
}
