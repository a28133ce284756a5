/* Stand-in (skeleton): oracle.xml.parser.v2.XMLError, written from how this project calls it. */
package oracle.xml.parser.v2;

public class XMLError
{
}
