/*
 * Tests the typed property editors on their own, without any gui. Each number case lists an
 * editor, its lowest and highest accepted texts, and one or more texts it must refuse. Refusals
 * are expected as IllegalArgumentException, with the editor keeping its last accepted value.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The typed inspector editors accept the values of their type and refuse the others. */
public class TypedEditorRulesTest
{
  @Test
  public void numberEditorsAcceptNumbersInRangeAndRefuseOthers()
  {
    // editor, lowest and highest accepted, refused
    Object[][] cases = {
      { new ByteEditor(), "-128", "127", "128" },
      { new ShortEditor(), "-32768", "32767", "32768" },
      { new IntegerEditor(), "-2147483648", "2147483647", "2147483648" },
      { new UnsignedIntEditor(), "0", "4294967295", "-1", "4294967296" },
      { new LongEditor(), "-9223372036854775808", "9223372036854775807", "9223372036854775808" },
      { new BigIntegerEditor(), "-99999999999999999999", "99999999999999999999", "1.5" },
      { new BigDecimalEditor(), "-0.5", "12345678901234567890.25", "1e" },
      { new FloatEditor(), "-1.5", "2.5", "x" },
      { new DoubleEditor(), "-1.5", "1.0E300", "1,5" } };
    for (Object[] c : cases)
    {
      NumberEditor editor = (NumberEditor)c[0];
      // Indices 1 and 2 are accepted, so each round-trips exactly to a value of the editor's
      // datatype, and the editor ends up holding the highest one.
      for (int i = 1; i < 3; i++)
      {
        editor.setAsText((String)c[i]);
        assertEquals(editor.getDatatype(), editor.getValue().getClass());
        assertEquals((String)c[i], editor.getAsText());
      }
      // For example, ByteEditor refuses 128 and still reads 127, while UnsignedIntEditor refuses
      // both −1 and 4294967296.
      for (int i = 3; i < c.length; i++)
      {
        try
        {
          editor.setAsText((String)c[i]);
          // fail throws an AssertionError, which the IllegalArgumentException catch does not
          // swallow.
          fail(editor.getClass().getSimpleName() + " took " + c[i]);
        }
        catch (IllegalArgumentException e)
        {
          assertEquals(c[2], editor.getAsText());
        }
      }
    }
    // an emptied field is no number, not an error of the editor
    IntegerEditor editor = new IntegerEditor();
    // An empty field yields a null value without an exception.
    editor.setAsText("");
    assertNull(editor.getValue());
  }

  @Test
  public void qnameEditorAcceptsPrefixedNamesAndRefusesBadParts()
  {
    QNameEditor editor = new QNameEditor();
    editor.setAsText("w:gear");
    assertEquals("w:gear", editor.getAsText());
    editor.setAsText("gear");
    assertEquals("gear", editor.getAsText());
    // The refused names have an empty local part, a prefix starting with a digit, or a space;
    // after each refusal the editor keeps gear.
    for (String bad : new String[] { "w:", "1w:gear", "w:ge ar" })
    {
      try
      {
        editor.setAsText(bad);
        fail("took " + bad);
      }
      catch (IllegalArgumentException e)
      {
        assertEquals("gear", editor.getAsText());
      }
    }
  }
}
