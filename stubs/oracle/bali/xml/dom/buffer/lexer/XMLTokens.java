/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.lexer.XMLTokens, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.lexer;


public interface XMLTokens
{
}
