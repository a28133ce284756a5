/* Stand-in (skeleton): oracle.bali.xml.util.DatabindingHandler, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.ArrayList;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import org.w3c.dom.Node;

public class DatabindingHandler
{
  public DatabindingHandler()
  {
  }
  public String getDataboundExpression(XmlContext a0, XmlKey a1, Node a2, Node a3, ArrayList a4)
  {
    throw new UnsupportedOperationException("DatabindingHandler.getDataboundExpression");
  }
}
