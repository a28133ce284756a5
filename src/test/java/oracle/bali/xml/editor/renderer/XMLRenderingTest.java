/*
 * Tests XML syntax colouring. _open registers the XML language module, fills a BasicDocument and
 * chooses language support from an .xml file name. _styleOf renders the lines holding a fragment
 * with the document renderer and requires the fragment to get exactly one style. The first test
 * covers each kind of token; the second checks that removing or adding a comment start recolours
 * the following lines.
 */
package oracle.bali.xml.editor.renderer;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;
import oracle.bali.xml.editor.XMLLanguageModule;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.language.StyledFragmentsList;
import org.junit.Test;

/**
 * XML colouring as a BasicDocument gets it from XMLLanguageModule: the
 * document renderer, block and tag renderers over XMLLexer/XMLTagLexer.
 */
public class XMLRenderingTest
{
  @Test
  public void eachPartOfALineGetsItsXmlStyle() throws Exception
  {
    BasicDocument doc = _open("<?xml version=\"1.0\"?>\n<a:r x='1'>one &amp; two<!-- c --></a:r>\n");
    assertEquals(XMLStyles.XML_SYMBOL_STYLE, _styleOf(doc, "<?"));
    assertEquals(XMLStyles.XML_ELEMENT_NAME_STYLE, _styleOf(doc, "xml"));
    assertEquals(XMLStyles.XML_ATTRIBUTE_NAME_STYLE, _styleOf(doc, "version"));
    assertEquals(XMLStyles.XML_ATTRIBUTE_VALUE_STYLE, _styleOf(doc, "\"1.0\""));
    assertEquals(XMLStyles.XML_ELEMENT_NAME_STYLE, _styleOf(doc, "a:r"));
    assertEquals(XMLStyles.XML_ATTRIBUTE_VALUE_STYLE, _styleOf(doc, "'1'"));
    assertEquals(XMLStyles.XML_SYMBOL_STYLE, _styleOf(doc, "="));
    // The entity reference inside the text gets the text style too.
    assertEquals(XMLStyles.XML_TEXT_STYLE, _styleOf(doc, "one &amp; two"));
    assertEquals(XMLStyles.XML_COMMENT_STYLE, _styleOf(doc, "<!-- c -->"));
    // The first "</" is the one in "</a:r>".
    assertEquals(XMLStyles.XML_SYMBOL_STYLE, _styleOf(doc, "</"));
  }

  @Test
  public void editsRecolourTheLinesAfterThem() throws Exception
  {
    // The comment runs over three lines, so the tags inside it get the comment style.
    BasicDocument doc = _open("<r>\n<!-- one\n<b>two</b>\n-->\n<c/>\n</r>");
    assertEquals(XMLStyles.XML_COMMENT_STYLE, _styleOf(doc, "<b>two</b>"));
    assertEquals(XMLStyles.XML_ELEMENT_NAME_STYLE, _styleOf(doc, "c"));

    // Removing "<!--" ends the comment, so b and two, on a later line, get element and text styles
    // again.
    doc.remove(doc.getText(0, doc.getLength()).indexOf("<!--"), 4);
    assertEquals(XMLStyles.XML_ELEMENT_NAME_STYLE, _styleOf(doc, "b"));
    assertEquals(XMLStyles.XML_TEXT_STYLE, _styleOf(doc, "two"));

    // A comment start at offset 0 now runs to the "-->" still in the text, so "r>" becomes comment
    // while c, after it, stays an element name.
    doc.insertString(0, "<!--", null);
    assertEquals(XMLStyles.XML_COMMENT_STYLE, _styleOf(doc, "r>"));
    assertEquals(XMLStyles.XML_ELEMENT_NAME_STYLE, _styleOf(doc, "c"));
  }

  private static BasicDocument _open(String text) throws Exception
  {
    // The module is constructed before setLanguageSupport, which picks support by the .xml name of
    // the path.
    new XMLLanguageModule();
    BasicDocument doc = new BasicDocument();
    doc.insertString(0, text, null);
    doc.setLanguageSupport("/tmp/sample.xml");
    return doc;
  }

  /**
   * Returns the one style the first occurrence of {@code part} is drawn
   * in, rendering its lines as the editor view does.
   */
  private static String _styleOf(BasicDocument doc, String part) throws Exception
  {
    int at = doc.getText(0, doc.getLength()).indexOf(part);
    Set<String> styles = new HashSet<String>();
    // Each character of the part is checked on its own, since a part may cross fragment or line
    // boundaries.
    for (int offset = at; offset < at + part.length(); offset++)
    {
      int line = doc.getLineFromOffset(offset);
      int start = doc.getLineStartOffset(line);
      // end + 1, passed below, is the line's end offset; the max keeps the range at least one
      // character long from start.
      int end = Math.max(start, doc.getLineEndOffset(line) - 1);
      StyledFragmentsList list = new StyledFragmentsList();
      doc.getLanguageSupport().getDocumentRenderer().renderBlock(list, start, end + 1);
      for (int i = 0; i < list.size(); i++)
      {
        // Only fragments that cover offset count; the set gathers every style met, so a part drawn
        // in two styles fails the assert.
        if (list.getStartOffset(i) <= offset && offset < list.getEndOffset(i))
        {
          styles.add(list.getStyleName(i));
        }
      }
    }
    // The message names the part and the styles found for it.
    assertEquals(part + " " + styles, 1, styles.size());
    return styles.iterator().next();
  }
}
