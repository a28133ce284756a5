/* Stand-in for oracle.bali.xml.dom.traversal.FilteredTreeTraversal: a TreeTraversal whose subclasses filter nodes. */
package oracle.bali.xml.dom.traversal;

/**
 * A traversal whose subclasses filter nodes by overriding
 * {@link TreeTraversal#acceptNode}: 1 accept, 2 reject the node and its
 * subtree, 3 skip the node but keep its children.
 */
public abstract class FilteredTreeTraversal extends TreeTraversal
{
}
