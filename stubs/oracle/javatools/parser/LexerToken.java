/* Stand-in (skeleton): oracle.javatools.parser.LexerToken, written from how this project calls it. */
package oracle.javatools.parser;


public class LexerToken
{
  public LexerToken()
  {
  }
  public int getEndOffset()
  {
    throw new UnsupportedOperationException("LexerToken.getEndOffset");
  }
  public int getStartOffset()
  {
    throw new UnsupportedOperationException("LexerToken.getStartOffset");
  }
  public int getToken()
  {
    throw new UnsupportedOperationException("LexerToken.getToken");
  }
}
