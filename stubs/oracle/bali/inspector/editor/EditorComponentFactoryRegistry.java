/* Stand-in for oracle.bali.inspector.editor.EditorComponentFactoryRegistry (the registered EditorComponentFactories), plain Java. */
package oracle.bali.inspector.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered EditorComponentFactories, latest first.
 */
public final class EditorComponentFactoryRegistry
{
  private EditorComponentFactoryRegistry()
  {
  }

  /**
   * Returns the registry.
   */
  public static EditorComponentFactoryRegistry instance()
  {
    return _INSTANCE;
  }

  /**
   * Registers a factory (once).
   */
  public synchronized void register(EditorComponentFactory factory)
  {
    if (factory != null && !_factories.contains(factory))
      _factories.add(0, factory);
  }

  /**
   * Returns the latest registered factory that can build from the creation
   * info, or null.
   */
  public synchronized EditorComponentFactory findFactory(Object creationInfo)
  {
    for (EditorComponentFactory f : _factories)
      if (f.canCreateEditorFrom(creationInfo))
        return f;
    return null;
  }

  private static final EditorComponentFactoryRegistry _INSTANCE =
    new EditorComponentFactoryRegistry();
  private final List<EditorComponentFactory> _factories =
    new ArrayList<EditorComponentFactory>();
}
