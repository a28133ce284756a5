/* Stand-in (skeleton): oracle.javatools.editor.language.DocumentRenderer, written from how this project calls it. */
package oracle.javatools.editor.language;


public class DocumentRenderer
{
  public DocumentRenderer()
  {
  }
  public oracle.javatools.buffer.TextBuffer getTextBuffer()
  {
    throw new UnsupportedOperationException();
  }
}
