/* Stand-in (skeleton): oracle.javatools.parser.Lexer, written from how this project calls it. */
package oracle.javatools.parser;

import oracle.javatools.buffer.TextBuffer;

public class Lexer
{
  public Lexer()
  {
  }
  public int lex(LexerToken a0)
  {
    throw new UnsupportedOperationException("Lexer.lex");
  }
  public void setPosition(int a0)
  {
    throw new UnsupportedOperationException("Lexer.setPosition");
  }
  public void setTextBuffer(TextBuffer a0)
  {
    throw new UnsupportedOperationException("Lexer.setTextBuffer");
  }
}
