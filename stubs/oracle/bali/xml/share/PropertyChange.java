/* Stand-in (skeleton): oracle.bali.xml.share.PropertyChange, written from how this project calls it. */
package oracle.bali.xml.share;


public class PropertyChange
{
  public PropertyChange()
  {
  }
  public boolean getNewBooleanValue()
  {
    throw new UnsupportedOperationException("PropertyChange.getNewBooleanValue");
  }
  public Object getNewValue()
  {
    throw new UnsupportedOperationException("PropertyChange.getNewValue");
  }
}
