/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.lexer.XMLLexer, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.lexer;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

public class XMLLexer extends Lexer
{
  public XMLLexer()
  {
  }
  public LexerToken createLexerToken()
  {
    throw new UnsupportedOperationException("XMLLexer.createLexerToken");
  }
  public void setTextBuffer(ReadTextBuffer a0)
  {
    throw new UnsupportedOperationException("XMLLexer.setTextBuffer");
  }
}
