/* Stand-in (skeleton): oracle.bali.xml.dom.NodeChangeDetails, written from how this project calls it. */
package oracle.bali.xml.dom;

import java.util.Set;

public class NodeChangeDetails
{
  public NodeChangeDetails()
  {
  }
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE = null;
  public Set getRemovedNodes()
  {
    throw new UnsupportedOperationException("NodeChangeDetails.getRemovedNodes");
  }
}
