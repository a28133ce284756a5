package oracle.bali.xml.editor.resource;

import java.util.ListResourceBundle;

/**
 * This matches only locales with language pt and country BR. Other Portuguese locales do not load
 * it, and missing keys fall back to the base XMLEditorBundle.
 */
public class XMLEditorBundle_pt_BR extends ListResourceBundle
{
  /**
   * Rows are {key, text}. Each key must match the base bundle exactly to take effect.
   */
  static final Object[][] contents = {
{"XMLEDITOR.INSIGHT.NO_INSIGHT","Insight Não Disponível"},
{"XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR","Conclusão do Atributo"},
{"XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR","Conclusão do Elemento"},
{"XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR","Conclusão do Valor"},
  };

  public Object[][] getContents()
  {
    // Returns the shared static array rather than a copy.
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
