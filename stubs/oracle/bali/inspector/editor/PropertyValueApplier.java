/* Stand-in (skeleton): oracle.bali.inspector.editor.PropertyValueApplier, written from how this project calls it. */
package oracle.bali.inspector.editor;


public class PropertyValueApplier
{
  public PropertyValueApplier()
  {
  }
  public void apply(Object a0)
  {
    throw new UnsupportedOperationException("PropertyValueApplier.apply");
  }
}
