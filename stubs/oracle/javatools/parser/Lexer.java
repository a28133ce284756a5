/* Stand-in for oracle.javatools.parser.Lexer: a restartable scanner over a ReadTextBuffer. */
package oracle.javatools.parser;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * A scanner over a text buffer that can be restarted at any offset.
 */
public abstract class Lexer
{
  /** Sets the buffer to scan and moves to offset 0. */
  public void setTextBuffer(ReadTextBuffer buffer)
  {
    _buffer = buffer;
    setPosition(0);
  }

  /** Returns the buffer being scanned. */
  public ReadTextBuffer getTextBuffer()
  {
    return _buffer;
  }

  /** Moves to an offset; the next token starts there. */
  public void setPosition(int offset)
  {
    _position = offset;
  }

  /** Returns the offset where the next token starts. */
  public int getPosition()
  {
    return _position;
  }

  /** Creates a token object to pass to {@link #lex}. */
  public LexerToken createLexerToken()
  {
    return new LexerToken();
  }

  /**
   * Scans the next token into {@code token}, moves past it and returns its
   * id; 0 at the end of the buffer.
   */
  public abstract int lex(LexerToken token);

  private ReadTextBuffer _buffer;
  private int _position;
}
