/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.SimpleLocator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class SimpleLocator extends Locator
{
  public SimpleLocator()
  {
  }
  public int getStartOffset()
  {
    throw new UnsupportedOperationException("SimpleLocator.getStartOffset");
  }
}
