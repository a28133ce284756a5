/* Stand-in (skeleton): oracle.javatools.editor.language.LexerOffsetsCache, written from how this project calls it. */
package oracle.javatools.editor.language;


public class LexerOffsetsCache
{
  public LexerOffsetsCache()
  {
  }
  public LexerOffsetsCache(LexerDocumentRenderer a0)
  {
  }
  public DocumentRenderer getDocumentRenderer()
  {
    throw new UnsupportedOperationException("LexerOffsetsCache.getDocumentRenderer");
  }
}
