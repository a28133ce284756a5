package oracle.bali.xml.editor;

import oracle.bali.xml.editor.renderer.XMLDocumentRenderer;
import oracle.javatools.editor.language.AbstractLanguageSupport;
import oracle.javatools.editor.language.DocumentRenderer;

/**
 *  This class advertises information about XML files to all other
 *  interested components.
 */
public final class XMLLanguageSupport extends AbstractLanguageSupport
{
  /**
   *  Creates and returns a new DocumentRenderer, a helper class used for
   *  outlining, that provides support for XML documents.
   *
   *  @return  the new DocumentRenderer for this language
   */
  protected DocumentRenderer createDocumentRenderer()
  {
    // The renderer is given this support instance, so each support instance gets its own renderer.
    return new XMLDocumentRenderer(this);
  }
}
