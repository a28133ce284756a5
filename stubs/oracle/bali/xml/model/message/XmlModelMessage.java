/* Stand-in (skeleton): oracle.bali.xml.model.message.XmlModelMessage, written from how this project calls it. */
package oracle.bali.xml.model.message;


public class XmlModelMessage
{
  public XmlModelMessage()
  {
  }
}
