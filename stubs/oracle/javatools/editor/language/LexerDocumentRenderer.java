/* Stand-in for oracle.javatools.editor.language.LexerDocumentRenderer: a DocumentRenderer that lexes from a cached restart offset. */
package oracle.javatools.editor.language;

import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Renders a range by lexing from the restart offset its
 * {@link LexerOffsetsCache} gives and styling with its block renderer.
 */
public abstract class LexerDocumentRenderer extends DocumentRenderer
{
  /** Creates the renderer of a language support's document. */
  public LexerDocumentRenderer(LanguageSupport support)
  {
    super(support);
  }

  /** Creates the lexer used to find restart offsets. */
  protected abstract Lexer createLexer();

  /** Creates the block renderer that styles tokens. */
  protected abstract BlockRenderer createBlockRenderer();

  /** Creates the restart-offset cache. */
  protected abstract LexerOffsetsCache createOffsetsCache(LexerDocumentRenderer renderer);

  @Override
  public synchronized void renderBlock(StyledFragmentsList list, int start, int end)
  {
    if (_cache == null)
    {
      _lexer = createLexer();
      _token = _lexer.createLexerToken();
      _blockRenderer = createBlockRenderer();
      _cache = createOffsetsCache(this);
    }
    int restart = Math.min(_cache.findClosestOffset(_lexer, _token, start), start);
    _blockRenderer.renderBlock(list, restart, end, start, end);
  }

  @Override
  public synchronized void textChanged(int offset)
  {
    if (_cache != null)
    {
      _cache.invalidateOffsets(offset);
    }
  }

  private Lexer _lexer;
  private LexerToken _token;
  private BlockRenderer _blockRenderer;
  private LexerOffsetsCache _cache;
}
