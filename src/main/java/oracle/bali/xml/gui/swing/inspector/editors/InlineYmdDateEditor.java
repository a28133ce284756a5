/*
 * Date editor whose stored text uses the year-month-day pattern yyyy-MM-dd.
 */
package oracle.bali.xml.gui.swing.inspector.editors;

public class InlineYmdDateEditor
  extends InlineDateEditor
{
  public InlineYmdDateEditor()
  {
    super("yyyy-MM-dd");
  }
}
