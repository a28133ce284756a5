/* Stand-in (skeleton): oracle.bali.xml.model.XmlViewFactory, written from how this project calls it. */
package oracle.bali.xml.model;


public class XmlViewFactory
{
  public XmlViewFactory()
  {
  }
}
