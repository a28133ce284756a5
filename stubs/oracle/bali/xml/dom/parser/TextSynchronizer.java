/* Stand-in (skeleton): oracle.bali.xml.dom.parser.TextSynchronizer, written from how this project calls it. */
package oracle.bali.xml.dom.parser;


public interface TextSynchronizer
{
}
