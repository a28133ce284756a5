/* Stand-in for oracle.javatools.editor.EditorProperties: the editors' shared settings and their resource bundle. */
package oracle.javatools.editor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import oracle.javatools.resource.BundleHelper;

/**
 * Settings shared by all editors (a singleton) and the editor bundle.
 * "code-folding-enabled" and "code-folding-margin-visible" default to true;
 * other undefined booleans read false.
 */
public class EditorProperties
{
  private EditorProperties()
  {
    _values.put("code-folding-enabled", Boolean.TRUE);
    _values.put("code-folding-margin-visible", Boolean.TRUE);
  }

  /** Returns the shared instance. */
  public static EditorProperties getProperties()
  {
    return _INSTANCE;
  }

  /** Returns the editor's resource bundle. */
  public static BundleHelper getEditorBundle()
  {
    synchronized (EditorProperties.class)
    {
      if (_bundle == null)
      {
        _bundle = new BundleHelper(EditorBundle.class.getName(), Locale.getDefault(),
                                   EditorProperties.class.getClassLoader());
      }
      return _bundle;
    }
  }

  /** Returns a boolean setting; false when undefined. */
  public synchronized boolean getBooleanProperty(String key)
  {
    return Boolean.TRUE.equals(_values.get(key));
  }

  /** Sets a boolean setting. */
  public synchronized void putBooleanProperty(String key, boolean value)
  {
    _values.put(key, Boolean.valueOf(value));
  }

  /** Sets an integer setting. */
  public synchronized void putIntegerProperty(String key, int value)
  {
    _values.put(key, Integer.valueOf(value));
  }

  private final Map<String, Object> _values = new HashMap<String, Object>();
  private static final EditorProperties _INSTANCE = new EditorProperties();
  private static BundleHelper _bundle;
}
