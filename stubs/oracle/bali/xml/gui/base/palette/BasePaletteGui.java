/* Stand-in (skeleton): oracle.bali.xml.gui.base.palette.BasePaletteGui, written from how this project calls it. */
package oracle.bali.xml.gui.base.palette;

import java.util.logging.Logger;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;

public class BasePaletteGui extends XmlGui
{
  public BasePaletteGui()
  {
  }
  public BasePaletteGui(XmlView a0)
  {
  }
  public Logger getLogger()
  {
    throw new UnsupportedOperationException("BasePaletteGui.getLogger");
  }
  public Object getPalettePages(Grammar a0)
  {
    throw new UnsupportedOperationException("BasePaletteGui.getPalettePages");
  }
  public String getTranslatedString(String a0)
  {
    throw new UnsupportedOperationException("BasePaletteGui.getTranslatedString");
  }
  protected void handleModelChangeEvent(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("BasePaletteGui.handleModelChangeEvent");
  }
  public boolean isUserEditable()
  {
    throw new UnsupportedOperationException("BasePaletteGui.isUserEditable");
  }
}
