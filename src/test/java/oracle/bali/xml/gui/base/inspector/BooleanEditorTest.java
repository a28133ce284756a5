package oracle.bali.xml.gui.base.inspector;

import oracle.bali.xml.gui.base.inspector.editors.BooleanEditor;
import oracle.bali.xml.gui.swing.xmlComponent.XmlCheckBoxEditor;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** xsd:boolean values are read in any case and written "true"/"false" (S15: the check box writes strings). */
public class BooleanEditorTest
{
  @Test
  public void readsXmlBooleansAndWritesLowerCase()
  {
    XmlCheckBoxEditor box = new XmlCheckBoxEditor();
    box.setValue("true");
    assertEquals("true", box.getAsText());
    BooleanEditor editor = new BooleanEditor();
    editor.setAsText(" TRUE ");
    assertEquals(Boolean.TRUE, editor.getValue());
    editor.setAsText("0");
    assertEquals("false", editor.getAsText());
    try
    {
      editor.setAsText("yes");
      fail();
    }
    catch (IllegalArgumentException e)
    {
      assertEquals("false", editor.getAsText());
    }
  }
}
