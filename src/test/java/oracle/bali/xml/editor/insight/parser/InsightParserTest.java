/*
 * Tests InsightParser.determineInsightLocation on unfinished markup: each text goes into a
 * BasicDocument without its '|' and is parsed up to the marker's offset. The tests check the
 * element declarations (the open elements, then the tag at the caret), the tag's locator offsets
 * and completeness, its resolved name, and the namespace declarations in scope.
 */
package oracle.bali.xml.editor.insight.parser;

import java.util.List;

import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.javatools.editor.BasicDocument;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The insight location InsightParser derives from the buffer scanner's
 * reports for unfinished markup. A '|' in a text marks the caret.
 */
public class InsightParserTest
{
  @Test
  public void caretInUnfinishedPrefixedStartTag() throws Exception
  {
    String text = "<r xmlns=\"urn:d\" xmlns:p=\"urn:p\"><a/><p:|\n</r>";
    InsightLocation loc = _parse(text);
    List decls = loc.getElementDeclarations();
    // Two declarations: the open r, then the unfinished p: tag at the caret.
    assertEquals(2, decls.size());
    ElementDeclaration tag = (ElementDeclaration)decls.get(1);
    assertTrue(tag.isStartTag());
    assertFalse(tag.isEndTag());
    ElementLocator locator = tag.getElementLocator();
    assertFalse(locator.isStartTagComplete());
    // Offsets before the marker are the same in the marked and the stripped text.
    assertEquals(text.indexOf("<p:"), locator.getStartOffset());
    // Past the marker the document offsets are one less, so this is the document offset of "</r>":
    // the unfinished tag ends where that end tag begins.
    assertEquals(text.indexOf("</r>") - 1, locator.getEndOffset());
    ResolvedName name = tag.getResolvedName();
    assertEquals("urn:p", name.getNamespace());
    // The prefix alone resolves to urn:p, with an empty local name.
    assertEquals("", name.getLocalName());
    assertEquals("urn:d", loc.getNamespaceDeclarations().getDefaultNamespace());
    boolean bound = false;
    for (Object o : loc.getNamespaceDeclarations().getPrefixDeclarations())
    {
      NamespaceDeclaration decl = (NamespaceDeclaration)o;
      // The check passes if any prefix declaration in scope binds p to urn:p.
      bound |= "p".equals(decl.getPrefix()) && "urn:p".equals(decl.getNamespace());
    }
    assertTrue(bound);
  }

  @Test
  public void caretAfterEndTagOpen() throws Exception
  {
    String text = "<r><a><b/></a></|\n</r>";
    InsightLocation loc = _parse(text);
    List decls = loc.getElementDeclarations();
    // a and b are closed before "</", so r is the only open element, followed by the end tag at
    // the caret.
    assertEquals(2, decls.size());
    assertEquals("r", ((ElementDeclaration)decls.get(0)).getResolvedName().getLocalName());
    ElementDeclaration end = (ElementDeclaration)decls.get(1);
    assertTrue(end.isEndTag());
    assertFalse(end.isStartTag());
    // The marker follows "</", so the index of "</|" in the marked text is the document offset of
    // "</".
    assertEquals(text.indexOf("</|"), end.getElementLocator().getStartOffset());
    assertFalse(end.getElementLocator().isStartTagComplete());
  }

  /**
   * Parses the text (without the '|') up to the '|'.
   */
  private static InsightLocation _parse(String text) throws Exception
  {
    BasicDocument document = new BasicDocument();
    document.insertString(0, text.replace("|", ""), null);
    return new InsightParser(new DefaultDocumentScannerFactory())
      .determineInsightLocation(document.getTextBuffer(), text.indexOf('|'));
  }
}
