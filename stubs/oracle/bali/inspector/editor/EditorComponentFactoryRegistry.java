/* Stand-in for oracle.bali.inspector.editor.EditorComponentFactoryRegistry (the registered EditorComponentFactories), plain Java. */
package oracle.bali.inspector.editor;

/**
 * The registered EditorComponentFactories. Nothing in the programs looks a
 * factory up here, so it keeps none.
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
   * Registers a factory.
   */
  public void register(EditorComponentFactory factory)
  {
  }

  private static final EditorComponentFactoryRegistry _INSTANCE =
    new EditorComponentFactoryRegistry();
}
