/* Stand-in (skeleton): oracle.bali.xml.model.event.XmlModelAdapter, written from how this project calls it. */
package oracle.bali.xml.model.event;


public class XmlModelAdapter
{
  public XmlModelAdapter()
  {
  }
}
