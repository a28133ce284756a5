/* Stand-in for oracle.javatools.datatransfer.AugmentableTransferable (a multi-flavor transferable built up flavor by flavor), plain AWT. */
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A transferable built up flavor by flavor with {@link #augment}. It may sit
 * over another transferable, whose flavors it offers after its own.
 */
public class AugmentableTransferable implements ExtendedTransferable
{
  /**
   * Creates an empty transferable.
   */
  public AugmentableTransferable()
  {
    this(null);
  }

  /**
   * Creates one over another transferable (may be null).
   */
  public AugmentableTransferable(Transferable base)
  {
    _base = base;
  }

  /**
   * Adds (or replaces) the data of a flavor, with its suitability rank and
   * metadata (may be null).
   */
  public synchronized void augment(DataFlavor flavor, Object data, float suitabilityRank,
                                   Map<?, ?> metadata)
  {
    _data.put(flavor, data);
    _infos.put(flavor, new TransferDataInfo(this, flavor, suitabilityRank, metadata));
  }

  public synchronized DataFlavor[] getTransferDataFlavors()
  {
    List<DataFlavor> flavors = new ArrayList<DataFlavor>(_data.keySet());
    if (_base != null)
    {
      for (DataFlavor f : _base.getTransferDataFlavors())
        if (!flavors.contains(f))
          flavors.add(f);
    }
    return flavors.toArray(new DataFlavor[flavors.size()]);
  }

  public synchronized boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return _data.containsKey(flavor) || (_base != null && _base.isDataFlavorSupported(flavor));
  }

  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException, IOException
  {
    synchronized (this)
    {
      if (_data.containsKey(flavor))
        return _data.get(flavor);
    }
    if (_base != null)
      return _base.getTransferData(flavor);
    throw new UnsupportedFlavorException(flavor);
  }

  public synchronized TransferDataInfo getTransferDataInfo(DataFlavor flavor)
  {
    TransferDataInfo info = _infos.get(flavor);
    if (info != null)
      return info;
    if (_base instanceof ExtendedTransferable)
      return ((ExtendedTransferable)_base).getTransferDataInfo(flavor);
    if (_base != null && _base.isDataFlavorSupported(flavor))
    {
      info = new TransferDataInfo(_base, flavor, 0f, null);
      _infos.put(flavor, info);
      return info;
    }
    return null;
  }

  private final Transferable _base;
  private final Map<DataFlavor, Object> _data = new LinkedHashMap<DataFlavor, Object>();
  private final Map<DataFlavor, TransferDataInfo> _infos =
    new LinkedHashMap<DataFlavor, TransferDataInfo>();
}
