/* Stand-in (skeleton): oracle.bali.xml.gui.base.inspector.editors.EditorUtils, written from how this project calls it. */
package oracle.bali.xml.gui.base.inspector.editors;

import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.NumberTextFieldConfig;
import oracle.bali.xml.gui.swing.inspector.editorFactories.DataboundFieldEditorConfig;
import oracle.bali.xml.gui.swing.inspector.editorFactories.DateFieldEditorConfig;

public class EditorUtils
{
  public EditorUtils()
  {
  }
  public static EditorComponentInfo createEditorComponentInfo(Object a0, NumberTextFieldConfig a1)
  {
    throw new UnsupportedOperationException("EditorUtils.createEditorComponentInfo");
  }
  public static EditorComponentInfo createEditorComponentInfo(Object a0, DataboundFieldEditorConfig a1)
  {
    throw new UnsupportedOperationException("EditorUtils.createEditorComponentInfo");
  }
  public static EditorComponentInfo createEditorComponentInfo(String a0, Object a1, DateFieldEditorConfig a2)
  {
    throw new UnsupportedOperationException("EditorUtils.createEditorComponentInfo");
  }
}
