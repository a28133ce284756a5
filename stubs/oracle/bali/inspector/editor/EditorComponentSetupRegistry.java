/* Stand-in (skeleton): oracle.bali.inspector.editor.EditorComponentSetupRegistry, written from how this project calls it. */
package oracle.bali.inspector.editor;


public class EditorComponentSetupRegistry
{
  public EditorComponentSetupRegistry()
  {
  }
  public static EditorComponentSetupRegistry instance()
  {
    throw new UnsupportedOperationException("EditorComponentSetupRegistry.instance");
  }
  public void register(EditorComponentSetup setup)
  {
    throw new UnsupportedOperationException();
  }
}
