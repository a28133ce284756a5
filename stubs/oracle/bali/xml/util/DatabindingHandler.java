/* Stand-in for oracle.bali.xml.util.DatabindingHandler: turns a chosen data path into a binding expression (nothing supplies one here). */
package oracle.bali.xml.util;

import java.util.ArrayList;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/** Makes the expression binding an attribute to data; no implementation exists in the programs. */
public interface DatabindingHandler
{
  /** The expression for the data path (a list of path elements). */
  String getDataboundExpression(XmlContext context, XmlKey attributeKey, Node attribute,
                                Node ownerNode, ArrayList path);
}
