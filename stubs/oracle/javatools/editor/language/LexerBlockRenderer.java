/* Stand-in (skeleton): oracle.javatools.editor.language.LexerBlockRenderer, written from how this project calls it. */
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;

public class LexerBlockRenderer extends BlockRenderer
{
  public LexerBlockRenderer()
  {
  }
  public LexerBlockRenderer(TextBuffer a0)
  {
  }
  public String getDefaultStyleName()
  {
    throw new UnsupportedOperationException("LexerBlockRenderer.getDefaultStyleName");
  }
  public void renderBlock(StyledFragmentsList a0, int a1, int a2, int a3, int a4)
  {
    throw new UnsupportedOperationException("LexerBlockRenderer.renderBlock");
  }
  protected void renderToken(StyledFragmentsList a0, int a1, int a2, int a3, int a4, int a5)
  {
    throw new UnsupportedOperationException("LexerBlockRenderer.renderToken");
  }
}
