/* Stand-in for oracle.javatools.parser.LexerToken: the id and offsets of the token a Lexer found. */
package oracle.javatools.parser;

/**
 * A token found by a {@link Lexer}: its id and its [start, end) offsets.
 */
public class LexerToken
{
  /** Returns the token id (0 = end of buffer). */
  public int getToken()
  {
    return _token;
  }

  /** Returns the offset of the first character. */
  public int getStartOffset()
  {
    return _start;
  }

  /** Returns the offset after the last character. */
  public int getEndOffset()
  {
    return _end;
  }

  /** Sets id and offsets. */
  public void set(int token, int start, int end)
  {
    _token = token;
    _start = start;
    _end = end;
  }

  @Override
  public String toString()
  {
    return _token + "[" + _start + "," + _end + ")";
  }

  private int _token;
  private int _start;
  private int _end;
}
