/* Stand-in (skeleton): oracle.bali.xml.gui.GuiEventProcessor, written from how this project calls it. */
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlModelEvent;

public class GuiEventProcessor
{
  public GuiEventProcessor()
  {
  }
  public void passEventToGui(XmlGui a0, XmlModelEvent a1)
  {
    throw new UnsupportedOperationException("GuiEventProcessor.passEventToGui");
  }
}
