/* Stand-in (skeleton): oracle.xml.parser.v2.XMLAttr, written from how this project calls it. */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;

public interface XMLAttr extends Attr
{
}
