/* Stand-in for oracle.bali.inspector.editor.EditorComponentInfo (describes the inline editor component of a property editor), plain Java. */
package oracle.bali.inspector.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the inline editor component of a property editor: a map of
 * properties keyed by the constants of {@link MappedEditorFactoryInfo}.
 * The map always holds a Boolean under EDITABLE (TRUE unless given).
 */
public class EditorComponentInfo
{
  /**
   * Creates an info with properties (copied).
   */
  public EditorComponentInfo(Map<?, ?> properties)
  {
    if (properties != null)
      _properties.putAll(properties);
    if (!(_properties.get(MappedEditorFactoryInfo.EDITABLE) instanceof Boolean))
      _properties.put(MappedEditorFactoryInfo.EDITABLE, Boolean.TRUE);
  }

  /**
   * Returns the properties (a live map).
   */
  public Map<Object, Object> getProperties()
  {
    return _properties;
  }

  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
}
