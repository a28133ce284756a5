/* Stand-in for oracle.xml.parser.v2.XMLAttr (Oracle XML parser attribute node), as an interface the Xerces-based attributes of XMLDOMImplementation documents implement. */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;

/** An attribute node of a document made by {@link XMLDOMImplementation}. */
public interface XMLAttr extends Attr
{
}
