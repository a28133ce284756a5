/* Stand-in for oracle.javatools.editor.language.LexerBlockRenderer: a BlockRenderer that styles the tokens of a Lexer. */
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Lexes a range and gives each token the style {@link #mapTokenToStyleName}
 * names for its id.
 */
public abstract class LexerBlockRenderer extends BlockRenderer
{
  /** Creates a renderer over a buffer. */
  public LexerBlockRenderer(TextBuffer buffer)
  {
    _buffer = buffer;
  }

  /** Creates the lexer of this language. */
  protected abstract Lexer createLexer();

  /** Returns the style name of a token id. */
  protected abstract String mapTokenToStyleName(int token);

  @Override
  public void renderBlock(StyledFragmentsList list, int tstart, int tend, int cstart, int cend)
  {
    if (_lexer == null)
    {
      _lexer = createLexer();
      _token = _lexer.createLexerToken();
    }
    _lexer.setTextBuffer(_buffer);
    _lexer.setPosition(tstart);
    while (true)
    {
      int id = _lexer.lex(_token);
      int start = _token.getStartOffset();
      int end = _token.getEndOffset();
      if (id == 0 || start >= tend || start >= cend || end <= start)
      {
        break;
      }
      if (end > cstart)
      {
        renderToken(list, id, start, end, cstart, cend);
      }
    }
  }

  /** Adds the token's fragment, clipped to [cstart, cend), in its mapped style. */
  protected void renderToken(StyledFragmentsList list, int token, int tstart, int tend, int cstart, int cend)
  {
    int start = Math.max(tstart, cstart);
    int end = Math.min(tend, cend);
    if (start < end)
    {
      list.add(start, end, mapTokenToStyleName(token));
    }
  }

  private final TextBuffer _buffer;
  private Lexer _lexer;
  private LexerToken _token;
}
