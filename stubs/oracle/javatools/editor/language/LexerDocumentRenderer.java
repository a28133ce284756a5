/* Stand-in (skeleton): oracle.javatools.editor.language.LexerDocumentRenderer, written from how this project calls it. */
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;

public class LexerDocumentRenderer extends DocumentRenderer
{
  public LexerDocumentRenderer()
  {
  }
  public LexerDocumentRenderer(LanguageSupport a0)
  {
  }
  public TextBuffer getTextBuffer()
  {
    throw new UnsupportedOperationException("LexerDocumentRenderer.getTextBuffer");
  }
}
