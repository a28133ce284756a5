/* Stand-in (skeleton): oracle.bali.inspector.editor.EditorComponentFactoryRegistry, written from how this project calls it. */
package oracle.bali.inspector.editor;


public class EditorComponentFactoryRegistry
{
  public EditorComponentFactoryRegistry()
  {
  }
  public static EditorComponentFactoryRegistry instance()
  {
    throw new UnsupportedOperationException("EditorComponentFactoryRegistry.instance");
  }
  public void register(EditorComponentFactory factory)
  {
    throw new UnsupportedOperationException();
  }
}
