/* Stand-in for oracle.javatools.editor.language.DocumentRenderer: colours any range of one document. */
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;

/**
 * Styles ranges of a document's text for painting.
 */
public abstract class DocumentRenderer
{
  /** Creates a renderer for the document of a language support. */
  protected DocumentRenderer(LanguageSupport support)
  {
    _support = support;
  }

  /** Returns the document's text buffer. */
  public TextBuffer getTextBuffer()
  {
    return _support.getTextBuffer();
  }

  /** Adds the styled fragments of the text [start, end) to {@code list}. */
  public abstract void renderBlock(StyledFragmentsList list, int start, int end);

  /** Told that the text changed at {@code offset}; drops what depends on it. */
  public abstract void textChanged(int offset);

  private final LanguageSupport _support;
}
