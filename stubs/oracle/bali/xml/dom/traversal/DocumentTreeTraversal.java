/* Stand-in for oracle.bali.xml.dom.traversal.DocumentTreeTraversal: the unfiltered traversal of a whole DOM document. */
package oracle.bali.xml.dom.traversal;

/**
 * The unfiltered traversal: every node of the document.
 */
public class DocumentTreeTraversal extends TreeTraversal
{
  /** The shared instance. */
  public static final DocumentTreeTraversal INSTANCE = new DocumentTreeTraversal();

  /** Creates the traversal. */
  protected DocumentTreeTraversal()
  {
  }
}
