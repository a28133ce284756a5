/* Stand-in for oracle.bali.xml.dom.position.DomPositionFactory: creates DomPositions. */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

/** Static factory of DomPositions. */
public final class DomPositionFactory
{
  private DomPositionFactory()
  {
  }

  /** The position after a node. */
  public static DomPosition after(Node node)
  {
    return createDomPosition(node, DomPosition.AFTER);
  }

  /** The position before a node. */
  public static DomPosition before(Node node)
  {
    return createDomPosition(node, DomPosition.BEFORE);
  }

  /** The position inside a node (as its last child). */
  public static DomPosition inside(Node node)
  {
    return createDomPosition(node, DomPosition.INSIDE);
  }

  /** A position relative to a node: 0 inside, 1 before, 2 after; null node gives null. */
  public static DomPosition createDomPosition(Node node, int relative)
  {
    return (node == null) ? null : new DomPosition(node, relative);
  }

  /** Inside the node when it can hold children (element, document), else after it. */
  public static DomPosition createInsideOrAfterPosition(Node node)
  {
    return _canHoldChildren(node) ? inside(node) : after(node);
  }

  /** Inside the node when it can hold children (element, document), else before it. */
  public static DomPosition createInsideOrBeforePosition(Node node)
  {
    return _canHoldChildren(node) ? inside(node) : before(node);
  }

  private static boolean _canHoldChildren(Node node)
  {
    if (node == null)
      return false;
    short t = node.getNodeType();
    return t == Node.ELEMENT_NODE || t == Node.DOCUMENT_NODE ||
           t == Node.DOCUMENT_FRAGMENT_NODE;
  }
}
