/* Stand-in for oracle.bali.xml.dom.NodeChangeDetails: which nodes a change removed. */
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.Set;

import org.w3c.dom.Node;

/** Details of a DOM change: the nodes taken out of the document. */
public class NodeChangeDetails
{
  /** Used when no details were recorded. */
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE =
    new NodeChangeDetails(Collections.<Node>emptySet());

  /** Creates details listing removed nodes. */
  public NodeChangeDetails(Set<Node> removedNodes)
  {
    _removed = Collections.unmodifiableSet(removedNodes);
  }

  /** The nodes removed from the document (roots of removed subtrees). */
  public Set<Node> getRemovedNodes()
  {
    return _removed;
  }

  private final Set<Node> _removed;
}
