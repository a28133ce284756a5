/* Stand-in for oracle.bali.inspector.editor.EditorComponentSetupRegistry (the registered EditorComponentSetups), plain Java. */
package oracle.bali.inspector.editor;

/**
 * The registered EditorComponentSetups. Nothing in the programs looks a
 * setup up here, so it keeps none.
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
  public void register(EditorComponentSetup setup)
  {
  }

  private static final EditorComponentSetupRegistry _INSTANCE =
    new EditorComponentSetupRegistry();
}
