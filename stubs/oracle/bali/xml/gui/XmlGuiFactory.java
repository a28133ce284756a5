/* Stand-in (skeleton): oracle.bali.xml.gui.XmlGuiFactory, written from how this project calls it. */
package oracle.bali.xml.gui;


public class XmlGuiFactory
{
  public XmlGuiFactory()
  {
  }
}
