/*
 * Checks DocumentPathGenerator.generateDocumentPath on text with a comment, a prefixed empty
 * element and a closed element before an unclosed one. At the end of the text the path is r then
 * c; at an offset inside the p:a tag the second node is that tag.
 */
package oracle.bali.xml.editor.parser;

import static org.junit.Assert.assertEquals;

import java.util.List;
import oracle.javatools.editor.BasicDocument;
import org.junit.Test;

/**
 * The element path at the caret, read with XMLLexer and XMLTagLexer.
 */
public class DocumentPathGeneratorTest
{
  @Test
  public void pathHoldsTheOpenElementsAndTheTagAtTheCaret() throws Exception
  {
    // The "<x>" inside the comment, the empty p:a and the closed b must all be left out of the
    // path, so only r and c remain at the end.
    String text = "<r xmlns:p=\"urn:p\"><!-- <x> --><p:a x='1'/><b>t</b><c>";
    BasicDocument doc = new BasicDocument();
    doc.insertString(0, text, null);

    List<?> path = DocumentPathGenerator.generateDocumentPath(doc.getTextBuffer(), text.length());
    assertEquals(2, path.size());
    DocumentNode r = (DocumentNode)path.get(0);
    assertEquals("r", r.getElementName());
    // r's single local namespace declaration is xmlns:p.
    assertEquals(1, r.getLocalNamespaceDecls().size());
    assertEquals("c", ((DocumentNode)path.get(1)).getElementName());
    assertEquals(DocumentNode.NODE_TYPE_ELEMENT_START, ((DocumentNode)path.get(1)).getTagType());

    // This offset falls inside the <p:a .../> tag, so that tag is the path's second node, with its
    // prefix and name split apart.
    path = DocumentPathGenerator.generateDocumentPath(doc.getTextBuffer(), text.indexOf("x='"));
    DocumentNode a = (DocumentNode)path.get(1);
    assertEquals("p", a.getNamespacePrefix());
    assertEquals("a", a.getElementName());
    assertEquals(DocumentNode.NODE_TYPE_ELEMENT_EMPTY, a.getTagType());
  }
}
