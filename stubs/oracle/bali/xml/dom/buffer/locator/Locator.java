/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.Locator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class Locator
{
  public Locator()
  {
  }
  public int getEndOffset()
  {
    throw new UnsupportedOperationException("Locator.getEndOffset");
  }
  public int getStartOffset()
  {
    throw new UnsupportedOperationException("Locator.getStartOffset");
  }
}
