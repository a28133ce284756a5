/* Stand-in for oracle.bali.xml.dom.traversal.FilteredTreeTraversal: a TreeTraversal whose subclasses filter nodes. */
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

/**
 * A traversal filtered by {@link #acceptNode}: 1 accept, 2 reject the node
 * and its subtree, 3 skip the node but keep its children.
 */
public abstract class FilteredTreeTraversal extends TreeTraversal
{
  /** Creates the traversal. */
  protected FilteredTreeTraversal()
  {
  }

  @Override
  protected abstract short acceptNode(Node node);
}
