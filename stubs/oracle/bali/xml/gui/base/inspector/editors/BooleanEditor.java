/* Stand-in (skeleton): oracle.bali.xml.gui.base.inspector.editors.BooleanEditor, written from how this project calls it. */
package oracle.bali.xml.gui.base.inspector.editors;


public class BooleanEditor
{
  public BooleanEditor()
  {
  }
}
