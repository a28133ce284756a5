/* Stand-in (skeleton): oracle.bali.xml.util.XmlModelUtils, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.Set;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import org.w3c.dom.Node;

public class XmlModelUtils
{
  public XmlModelUtils()
  {
  }
  public static Node convert(XmlModel a0, Node a1, XmlKey a2, Set a3)
  {
    throw new UnsupportedOperationException("XmlModelUtils.convert");
  }
  public static void setModalDialogRunning(boolean a0)
  {
    throw new UnsupportedOperationException("XmlModelUtils.setModalDialogRunning");
  }
}
