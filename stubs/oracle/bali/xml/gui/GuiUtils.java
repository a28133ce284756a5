/* Stand-in (skeleton): oracle.bali.xml.gui.GuiUtils, written from how this project calls it. */
package oracle.bali.xml.gui;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlView;

public class GuiUtils
{
  public GuiUtils()
  {
  }
  public static boolean visiblePositionEquivalentToModelPosition(XmlView a0, Object a1, DomPosition a2)
  {
    throw new UnsupportedOperationException("GuiUtils.visiblePositionEquivalentToModelPosition");
  }
}
