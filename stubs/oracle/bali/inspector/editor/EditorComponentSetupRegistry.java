/* Stand-in for oracle.bali.inspector.editor.EditorComponentSetupRegistry (the registered EditorComponentSetups), plain Java. */
package oracle.bali.inspector.editor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * The registered EditorComponentSetups, latest first.
 */
public final class EditorComponentSetupRegistry
{
  private EditorComponentSetupRegistry()
  {
  }

  /**
   * Returns the registry.
   */
  public static EditorComponentSetupRegistry instance()
  {
    return _INSTANCE;
  }

  /**
   * Registers a setup.
   */
  public synchronized void register(EditorComponentSetup setup)
  {
    if (setup != null)
      _setups.add(0, setup);
  }

  /**
   * Returns the latest registered setup that can configure a component, or null.
   */
  public synchronized EditorComponentSetup findSetup(Component inlineEditor)
  {
    for (EditorComponentSetup s : _setups)
      if (s.canConfigure(inlineEditor))
        return s;
    return null;
  }

  private static final EditorComponentSetupRegistry _INSTANCE =
    new EditorComponentSetupRegistry();
  private final List<EditorComponentSetup> _setups = new ArrayList<EditorComponentSetup>();
}
