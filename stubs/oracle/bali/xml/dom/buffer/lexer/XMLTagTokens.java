/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.lexer.XMLTagTokens, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.lexer;


public interface XMLTagTokens
{
}
