/* Stand-in (skeleton): oracle.bali.inspector.editor.EditorComponentFactory, written from how this project calls it. */
package oracle.bali.inspector.editor;


public class EditorComponentFactory
{
  public EditorComponentFactory()
  {
  }
}
