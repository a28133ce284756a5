/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.lexer.XMLTagLexer, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.lexer;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

public class XMLTagLexer extends Lexer
{
  public XMLTagLexer()
  {
  }
  public LexerToken createLexerToken()
  {
    throw new UnsupportedOperationException("XMLTagLexer.createLexerToken");
  }
  public ReadTextBuffer getTextBuffer()
  {
    throw new UnsupportedOperationException("XMLTagLexer.getTextBuffer");
  }
  public void setPosition(int a0)
  {
    throw new UnsupportedOperationException("XMLTagLexer.setPosition");
  }
  public void setTextBuffer(ReadTextBuffer a0)
  {
    throw new UnsupportedOperationException("XMLTagLexer.setTextBuffer");
  }
}
