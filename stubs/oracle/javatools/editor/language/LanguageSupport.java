/* Stand-in for oracle.javatools.editor.language.LanguageSupport: a language's services for one document. */
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;

/**
 * What a language module supplies to one document: chiefly its renderer.
 */
public abstract class LanguageSupport
{
  /** Binds this support to a document; called by BasicDocument.setLanguageSupport. */
  public void install(BasicDocument document, LanguageModule module)
  {
    _document = document;
    _module = module;
  }

  /** Returns the document's text buffer. */
  public TextBuffer getTextBuffer()
  {
    return _document == null ? null : _document.getTextBuffer();
  }

  /** Returns the module that made this support. */
  public LanguageModule getLanguageModule()
  {
    return _module;
  }

  /** Returns the renderer that colours the document. */
  public abstract DocumentRenderer getDocumentRenderer();

  /** Told by the document that its text changed at {@code offset}. */
  public abstract void textChanged(int offset);

  private BasicDocument _document;
  private LanguageModule _module;
}
