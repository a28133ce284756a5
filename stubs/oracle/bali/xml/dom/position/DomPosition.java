/* Stand-in (skeleton): oracle.bali.xml.dom.position.DomPosition, written from how this project calls it. */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition
{
  public DomPosition()
  {
  }
  public Node getContainerNode(Object a0)
  {
    throw new UnsupportedOperationException("DomPosition.getContainerNode");
  }
  public int getRelativePosition()
  {
    throw new UnsupportedOperationException("DomPosition.getRelativePosition");
  }
  public Object getRetargetedPosition(Node a0, boolean a1)
  {
    throw new UnsupportedOperationException("DomPosition.getRetargetedPosition");
  }
  public Node getTargetNode()
  {
    throw new UnsupportedOperationException("DomPosition.getTargetNode");
  }
  public boolean isAfter()
  {
    throw new UnsupportedOperationException("DomPosition.isAfter");
  }
  public boolean isBefore()
  {
    throw new UnsupportedOperationException("DomPosition.isBefore");
  }
  public boolean isInside()
  {
    throw new UnsupportedOperationException("DomPosition.isInside");
  }
}
