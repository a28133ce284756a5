package oracle.bali.xml.editor.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this for Korean locales via the _ko suffix. Keys missing here
 * resolve through the base XMLEditorBundle.
 */
public class XMLEditorBundle_ko extends ListResourceBundle
{
  /**
   * Rows are {key, text}, with each key spelled exactly as in the base bundle. Otherwise the
   * Korean text is never returned.
   */
  static final Object[][] contents = {
{"XMLEDITOR.INSIGHT.NO_INSIGHT","인사이트를 사용할 수 없음"},
{"XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR","속성 완성"},
{"XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR","요소 완성"},
{"XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR","값 완성"},
  };

  public Object[][] getContents()
  {
    return contents;
  }//end getContents

  /**
   * The following string keys define all of the strings
   * contained in this bundle.
   */
  public static final String XMLEDITOR_INSIGHT_NO_INSIGHT = "XMLEDITOR.INSIGHT.NO_INSIGHT"; //Insight not available
  /**
   * These must equal the key strings in contents.
   */
  public static final String XMLEDITOR_INSIGHT_UNDO_ATTRIBUTE_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR"; //Attribute completion
  public static final String XMLEDITOR_INSIGHT_UNDO_ELEMENT_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR"; //Element completion
  public static final String XMLEDITOR_INSIGHT_UNDO_VALUE_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR"; //Value completion
}
