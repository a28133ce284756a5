/* Stand-in (skeleton): oracle.bali.inspector.editor.EditorComponentSetup, written from how this project calls it. */
package oracle.bali.inspector.editor;


public class EditorComponentSetup
{
  public EditorComponentSetup()
  {
  }
}
