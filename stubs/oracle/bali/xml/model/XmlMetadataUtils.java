/* Stand-in (skeleton): oracle.bali.xml.model.XmlMetadataUtils, written from how this project calls it. */
package oracle.bali.xml.model;

import java.util.Map;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import org.w3c.dom.Node;

public class XmlMetadataUtils
{
  public XmlMetadataUtils()
  {
  }
  public static Map getCreatableChildrenMap(XmlModel a0, DomPosition a1)
  {
    throw new UnsupportedOperationException("XmlMetadataUtils.getCreatableChildrenMap");
  }
  public static boolean isPossibleSurround(AbstractModel a0, Node[] a1, XmlKey a2)
  {
    throw new UnsupportedOperationException("XmlMetadataUtils.isPossibleSurround");
  }
}
