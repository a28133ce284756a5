/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.XmlTransferUtils, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.javatools.datatransfer.ExtendedTransferable;

public class XmlTransferUtils
{
  public XmlTransferUtils()
  {
  }
  public static final DataFlavor FLAVOR_XMLKEY = null;
  public static Transferable createXmlKeyTransferable(XmlView a0, XmlKey a1)
  {
    throw new UnsupportedOperationException("XmlTransferUtils.createXmlKeyTransferable");
  }
  public static Object getTransactionToken(ExtendedTransferable a0) throws IOException, XmlCommitException
  {
    throw new UnsupportedOperationException("XmlTransferUtils.getTransactionToken");
  }
}
