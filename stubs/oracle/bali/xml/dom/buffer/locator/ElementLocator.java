/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.ElementLocator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class ElementLocator extends Locator
{
  public ElementLocator()
  {
  }
  public int getEndOffset()
  {
    throw new UnsupportedOperationException("ElementLocator.getEndOffset");
  }
  public Locator getNameLocator()
  {
    throw new UnsupportedOperationException("ElementLocator.getNameLocator");
  }
  public int getStartOffset()
  {
    throw new UnsupportedOperationException("ElementLocator.getStartOffset");
  }
  public boolean isStartTagComplete()
  {
    throw new UnsupportedOperationException("ElementLocator.isStartTagComplete");
  }
  public void setStartTagComplete(boolean a0)
  {
    throw new UnsupportedOperationException("ElementLocator.setStartTagComplete");
  }
}
