/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.TextLocator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class TextLocator extends Locator
{
  public TextLocator()
  {
  }
  public int getEndOffset()
  {
    throw new UnsupportedOperationException("TextLocator.getEndOffset");
  }
  public int getStartOffset()
  {
    throw new UnsupportedOperationException("TextLocator.getStartOffset");
  }
}
