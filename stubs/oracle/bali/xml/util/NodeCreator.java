/* Stand-in for oracle.bali.xml.util.NodeCreator: creates the node of an XmlKey (e.g. through a dialog). */
package oracle.bali.xml.util;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** Creates nodes of keys; the model inserts the result. */
public interface NodeCreator
{
  /**
   * Creates a node of the key for a position (called inside the inserting transaction).
   * @param prototypeNode a node to start from, or null
   * @return the new (not yet inserted) node, or null when cancelled
   */
  Node createNode(XmlContext context, XmlKey key, DomPosition position, Node prototypeNode);
}
