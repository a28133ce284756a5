/*
 * Runs the GrammarRegistryTest demo on the uix-ui.xsd test resource and checks its printed lines
 * by position. Qualified names are expected in {namespace}local form, and attributes with no
 * namespace print bare.
 */
package oracle.bali.xml.editor.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** GrammarRegistryTest: the grammars read, then pageLayout's and contents' children and attributes. */
public class GrammarRegistryTestMainTest
{
  @Test
  public void dumpsGrammarsAndPageLayoutContents() throws Exception
  {
    String out = DemoMainRunner.printed(GrammarRegistryTest.class,
                                        DemoMainRunner.resource("uix-ui.xsd"));
    // Trimming drops the trailing newline, and the pattern splits on both LF and CRLF line ends.
    List<String> lines = Arrays.asList(out.trim().split("\\r?\\n"));
    String ui = "{http://xmlns.oracle.com/uix/ui}";
    String c = "{http://example.com/common}";

    // The whole output is the failure message, so a wrong line count shows everything printed.
    assertEquals(out, 8, lines.size());
    assertEquals("http://xmlns.oracle.com/uix/ui", lines.get(0));
    assertEquals("[" + ui + "button, " + ui + "contents, " + ui + "pageLayout]", lines.get(1));
    // The common namespace is checked only for presence, not for a fixed index among the lines
    // before index 4.
    assertTrue(out, lines.contains("http://example.com/common"));
    assertEquals("[" + ui + "title, " + ui + "contents]", lines.get(4));
    // The unqualified attributes print as plain names, while the imported theme attribute keeps
    // its namespace prefix.
    assertEquals("[id, layout, " + c + "theme]", lines.get(5));
    assertEquals("[" + ui + "button, " + ui + "label, " + ui + "text, " + ui + "link, " + c + "note]",
                 lines.get(6));
    assertEquals("[rendered]", lines.get(7));
  }
}
