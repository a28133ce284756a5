/* Part of the stand-in XML model framework: a transferable of XML data (nodes, keys, text). */
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.datatransfer.ExtendedTransferable;

/** A transferable holding one object per flavor, in preference order. */
public class XmlTransferable implements ExtendedTransferable
{
  /** Creates an empty transferable. */
  public XmlTransferable()
  {
  }

  /** Adds data for a flavor. */
  public XmlTransferable add(DataFlavor flavor, Object data)
  {
    _data.put(flavor, data);
    return this;
  }

  @Override
  public DataFlavor[] getTransferDataFlavors()
  {
    return _data.keySet().toArray(new DataFlavor[_data.size()]);
  }

  @Override
  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return _data.containsKey(flavor);
  }

  @Override
  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    if (!_data.containsKey(flavor))
      throw new UnsupportedFlavorException(flavor);
    return _data.get(flavor);
  }

  private final Map<DataFlavor, Object> _data = new LinkedHashMap<DataFlavor, Object>();
}
