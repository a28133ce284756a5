package oracle.bali.xml.editor.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this for French locales via the _fr suffix. Keys absent here fall
 * back to the base XMLEditorBundle.
 */
public class XMLEditorBundle_fr extends ListResourceBundle
{
  /**
   * Rows are {key, text}, with keys spelled exactly as in the base bundle. A mismatched key
   * silently shows the fallback text.
   */
  static final Object[][] contents = {
{"XMLEDITOR.INSIGHT.NO_INSIGHT","Insight non disponible"},
{"XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR","Achèvement d'attribut"},
{"XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR","Achèvement d'élément"},
{"XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR","Achèvement de valeur"},
  };

  public Object[][] getContents()
  {
    // The static array is handed out as is, not copied.
    return contents;
  }//end getContents

  /**
   * The following string keys define all of the strings
   * contained in this bundle.
   */
  public static final String XMLEDITOR_INSIGHT_NO_INSIGHT = "XMLEDITOR.INSIGHT.NO_INSIGHT"; //Insight not available
  public static final String XMLEDITOR_INSIGHT_UNDO_ATTRIBUTE_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR"; //Attribute completion
  public static final String XMLEDITOR_INSIGHT_UNDO_ELEMENT_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR"; //Element completion
  public static final String XMLEDITOR_INSIGHT_UNDO_VALUE_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR"; //Value completion
}
