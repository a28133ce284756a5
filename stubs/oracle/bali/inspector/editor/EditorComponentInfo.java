/* Stand-in for oracle.bali.inspector.editor.EditorComponentInfo (describes the inline editor component of a property editor), plain Java. */
package oracle.bali.inspector.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the inline editor component of a property editor: an id and a
 * map of properties keyed by the constants of {@link MappedEditorFactoryInfo}.
 * The map always holds a Boolean under EDITABLE (TRUE unless given).
 */
public class EditorComponentInfo
{
  /**
   * Creates an info with no id.
   */
  public EditorComponentInfo(Map<?, ?> properties)
  {
    this(null, properties);
  }

  /**
   * Creates an info with an id (may be null) and properties (copied).
   */
  public EditorComponentInfo(String id, Map<?, ?> properties)
  {
    _id = id;
    if (properties != null)
      _properties.putAll(properties);
    if (!(_properties.get(MappedEditorFactoryInfo.EDITABLE) instanceof Boolean))
      _properties.put(MappedEditorFactoryInfo.EDITABLE, Boolean.TRUE);
  }

  /**
   * Returns the id, or null.
   */
  public String getId()
  {
    return _id;
  }

  /**
   * Returns the properties (a live map).
   */
  public Map<Object, Object> getProperties()
  {
    return _properties;
  }

  private final String _id;
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
}
