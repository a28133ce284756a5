/* Stand-in for oracle.bali.xml.gui.base.inspector.editors.EditorUtils (builds the EditorComponentInfo of inline editors). */
package oracle.bali.xml.gui.base.inspector.editors;

import java.util.HashMap;
import java.util.Map;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;

/**
 * Builds the {@link EditorComponentInfo} a property editor gives to the
 * inspector's inline editor factories.
 */
public final class EditorUtils
{
  /**
   * Returns an info holding one configuration entry (e.g.
   * COMPONENT_CONFIG_INFO and its config bean), editable.
   */
  public static EditorComponentInfo createEditorComponentInfo(Object key, Object value)
  {
    return createEditorComponentInfo(null, key, value);
  }

  /**
   * Returns an info for the editor factory named by id (nothing in this
   * stand-in looks factories up by id) holding one configuration entry,
   * editable (Boolean.TRUE under EDITABLE).
   */
  public static EditorComponentInfo createEditorComponentInfo(String id, Object key, Object value)
  {
    Map<Object, Object> properties = new HashMap<Object, Object>();
    properties.put(key, value);
    properties.put(MappedEditorFactoryInfo.EDITABLE, Boolean.TRUE);
    return new EditorComponentInfo(properties);
  }

  private EditorUtils()
  {
  }
}
