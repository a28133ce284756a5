/* Stand-in (skeleton): oracle.xml.parser.v2.XMLDOMImplementation, written from how this project calls it. */
package oracle.xml.parser.v2;

public class XMLDOMImplementation extends org.apache.xerces.dom.DOMImplementationImpl
{
}
