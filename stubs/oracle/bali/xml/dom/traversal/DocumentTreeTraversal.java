/* Stand-in (skeleton): oracle.bali.xml.dom.traversal.DocumentTreeTraversal, written from how this project calls it. */
package oracle.bali.xml.dom.traversal;


public class DocumentTreeTraversal
{
  public DocumentTreeTraversal()
  {
  }
  public static final DocumentTreeTraversal INSTANCE = null;
  public org.w3c.dom.Node getPreviousNode(org.w3c.dom.Node node)
  {
    throw new UnsupportedOperationException();
  }
}
