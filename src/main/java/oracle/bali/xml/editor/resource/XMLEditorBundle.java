package oracle.bali.xml.editor.resource;

import java.util.ListResourceBundle;

/**
 * The base (English) bundle of the XML editor: insight feedback and the
 * names of the undoable completion edits.
 */
public class XMLEditorBundle extends ListResourceBundle
{
  /**
   * These keys are looked up by name, e.g. XMLEDITOR.INSIGHT.NO_INSIGHT by the completion
   * provider. Renaming a key here breaks the lookup unless it is renamed there too.
   */
  static final Object[][] contents = {
    {"XMLEDITOR.INSIGHT.NO_INSIGHT", "Insight not available"},
    {"XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR", "Attribute completion"},
    {"XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR", "Element completion"},
    {"XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR", "Value completion"},
  };

  /**
   * Creates the bundle.
   */
  public XMLEditorBundle()
  {
  }

  /**
   * Returns the key/value pairs of the bundle.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
