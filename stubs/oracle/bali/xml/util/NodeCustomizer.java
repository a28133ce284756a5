/* Stand-in for oracle.bali.xml.util.NodeCustomizer: edits an existing node (e.g. in a dialog). */
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** Edits nodes (called inside the customizing transaction). */
public interface NodeCustomizer
{
  /** Edits the node; false when cancelled (the transaction is rolled back). */
  boolean customizeNode(XmlContext context, Node node, XmlKey key);
}
