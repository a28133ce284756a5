/* Stand-in (skeleton): oracle.bali.xml.dom.position.DomPositionFactory, written from how this project calls it. */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomPositionFactory
{
  public DomPositionFactory()
  {
  }
  public static DomPosition after(Node a0)
  {
    throw new UnsupportedOperationException("DomPositionFactory.after");
  }
  public static DomPosition before(Node a0)
  {
    throw new UnsupportedOperationException("DomPositionFactory.before");
  }
  public static Object createDomPosition(Element a0, int a1)
  {
    throw new UnsupportedOperationException("DomPositionFactory.createDomPosition");
  }
  public static DomPosition createDomPosition(Node a0, int a1)
  {
    throw new UnsupportedOperationException("DomPositionFactory.createDomPosition");
  }
  public static DomPosition createInsideOrAfterPosition(Node a0)
  {
    throw new UnsupportedOperationException("DomPositionFactory.createInsideOrAfterPosition");
  }
  public static DomPosition createInsideOrBeforePosition(Node a0)
  {
    throw new UnsupportedOperationException("DomPositionFactory.createInsideOrBeforePosition");
  }
  public static DomPosition inside(Document a0)
  {
    throw new UnsupportedOperationException("DomPositionFactory.inside");
  }
  public static Object inside(Node a0)
  {
    throw new UnsupportedOperationException("DomPositionFactory.inside");
  }
}
