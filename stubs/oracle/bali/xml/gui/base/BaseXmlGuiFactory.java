/* Stand-in (skeleton): oracle.bali.xml.gui.base.BaseXmlGuiFactory, written from how this project calls it. */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class BaseXmlGuiFactory extends XmlGuiFactory
{
  public BaseXmlGuiFactory()
  {
  }
  public XmlGui createGui(XmlView a0, XmlUsage a1)
  {
    throw new UnsupportedOperationException("BaseXmlGuiFactory.createGui");
  }
}
