/* Stand-in for oracle.javatools.editor.language.StyleRegistry: the named styles the editor draws text with. */
package oracle.javatools.editor.language;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Styles by name. {@link #getInstance()} is the registry the editors draw
 * from; language modules register their styles into it once.
 */
public class StyleRegistry
{
  /** Creates an empty registry. */
  public StyleRegistry()
  {
  }

  /** Returns the registry the editors use. */
  public static StyleRegistry getInstance()
  {
    return _INSTANCE;
  }

  /** Returns the style of that name, or null. */
  public synchronized BaseStyle lookupStyle(String name)
  {
    return _styles.get(name);
  }

  /** Creates and registers a style inheriting everything from {@code parentName}. */
  public BaseStyle createStyle(String name, String displayName, String parentName)
  {
    return createStyle(name, displayName, parentName, null);
  }

  /** Creates and registers a style with its own text colour. */
  public BaseStyle createStyle(String name, String displayName, String parentName, Color foreground)
  {
    return createStyle(name, displayName, parentName, foreground, -1);
  }

  /** Creates and registers a style with its own colour and font style (-1 inherits). */
  public synchronized BaseStyle createStyle(String name, String displayName, String parentName,
                                            Color foreground, int fontStyle)
  {
    BaseStyle parent = parentName == null ? null : _styles.get(parentName);
    BaseStyle style = new BaseStyle(name, parent, foreground, fontStyle);
    _styles.put(name, style);
    return style;
  }

  private final Map<String, BaseStyle> _styles = new HashMap<String, BaseStyle>();
  private static final StyleRegistry _INSTANCE = new StyleRegistry();
}
