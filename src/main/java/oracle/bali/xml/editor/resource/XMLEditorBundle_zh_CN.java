package oracle.bali.xml.editor.resource;

import java.util.ListResourceBundle;

/**
 * This is chosen only for Chinese with country CN, separately from zh_TW. Keys absent here fall
 * back to the base XMLEditorBundle.
 */
public class XMLEditorBundle_zh_CN extends ListResourceBundle
{
  /**
   * Rows are {key, text}. A key spelled differently from the base bundle's leaves its text unused.
   */
  static final Object[][] contents = {
{"XMLEDITOR.INSIGHT.NO_INSIGHT","设置不可用"},
{"XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR","属性完成"},
{"XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR","元素完成"},
{"XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR","值完成"},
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
   * These must stay identical to the keys in contents.
   */
  public static final String XMLEDITOR_INSIGHT_UNDO_ATTRIBUTE_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ATTRIBUTE_DESCRIPTOR"; //Attribute completion
  public static final String XMLEDITOR_INSIGHT_UNDO_ELEMENT_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_ELEMENT_DESCRIPTOR"; //Element completion
  public static final String XMLEDITOR_INSIGHT_UNDO_VALUE_DESCRIPTOR = "XMLEDITOR.INSIGHT.UNDO_VALUE_DESCRIPTOR"; //Value completion
}
