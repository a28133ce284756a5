/* Stand-in (skeleton): oracle.bali.xml.dom.DomModelEvent, written from how this project calls it. */
package oracle.bali.xml.dom;


public class DomModelEvent
{
  public DomModelEvent()
  {
  }
  public boolean containsPropertyChange(String a0)
  {
    throw new UnsupportedOperationException("DomModelEvent.containsPropertyChange");
  }
}
