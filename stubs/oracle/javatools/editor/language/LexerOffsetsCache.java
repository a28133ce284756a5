/* Stand-in for oracle.javatools.editor.language.LexerOffsetsCache: finds where lexing may safely restart before an offset. */
package oracle.javatools.editor.language;

import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Answers a restart offset for the lexer before a given offset; languages
 * say how.
 */
public abstract class LexerOffsetsCache
{
  /** Creates the cache of a document renderer. */
  public LexerOffsetsCache(LexerDocumentRenderer renderer)
  {
    _renderer = renderer;
  }

  /** Returns the document renderer. */
  public LexerDocumentRenderer getDocumentRenderer()
  {
    return _renderer;
  }

  /** Returns an offset at or before {@code offset} where a token starts. */
  public synchronized int findClosestOffset(Lexer lexer, LexerToken token, int offset)
  {
    return findClosestOffsetInternal(lexer, token, offset);
  }

  /** Drops what was cached at or after {@code offset}. */
  public synchronized void invalidateOffsets(int offset)
  {
    invalidateOffsetsInternal(offset);
  }

  /** Computes the restart offset. */
  protected abstract int findClosestOffsetInternal(Lexer lexer, LexerToken token, int offset);

  /** Forgets cached offsets from {@code offset} on. */
  protected abstract void invalidateOffsetsInternal(int offset);

  private final LexerDocumentRenderer _renderer;
}
