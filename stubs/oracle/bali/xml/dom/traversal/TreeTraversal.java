/* Stand-in (skeleton): oracle.bali.xml.dom.traversal.TreeTraversal, written from how this project calls it. */
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TreeTraversal
{
  public TreeTraversal()
  {
  }
  public Node getFirstChild(Document a0)
  {
    throw new UnsupportedOperationException("TreeTraversal.getFirstChild");
  }
  public Node getFirstChild(Node a0)
  {
    throw new UnsupportedOperationException("TreeTraversal.getFirstChild");
  }
  public Node getNextNode(Node a0)
  {
    throw new UnsupportedOperationException("TreeTraversal.getNextNode");
  }
  public Node getNextSibling(Node a0)
  {
    throw new UnsupportedOperationException("TreeTraversal.getNextSibling");
  }
  public Node getParentNode(Node a0)
  {
    throw new UnsupportedOperationException("TreeTraversal.getParentNode");
  }
}
