package oracle.bali.xml.editor.demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** SchemaTest: the verdict per schema, and the broken schema's error with its line. */
public class SchemaTestMainTest
{
  @Test
  public void printsVerdictAndErrorLinePerSchema() throws Exception
  {
    String valid = DemoMainRunner.resource("uix-ui.xsd");
    String broken = DemoMainRunner.resource("broken.xsd");
    // Both schemas go into one run, and each gets its own verdict.
    String out = DemoMainRunner.printed(SchemaTest.class, valid, broken);

    assertTrue(out, out.contains("There were no errors parsing " + valid + ":"));
    assertFalse(out, out.contains("Errors were encountered parsing " + valid));
    assertTrue(out, out.contains("Errors were encountered parsing " + broken + ":"));
    // broken.xsd line 6 names an undefined type
    assertTrue(out, out.matches("(?s).*broken\\.xsd:6:\\d+: Error: src-resolve: [^\\n]*'itemType'.*"));
  }
}
