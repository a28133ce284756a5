/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.AttributeLocator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class AttributeLocator
{
  public AttributeLocator()
  {
  }
  public int getEndOffset()
  {
    throw new UnsupportedOperationException("AttributeLocator.getEndOffset");
  }
  public Locator getEqualsLocator()
  {
    throw new UnsupportedOperationException("AttributeLocator.getEqualsLocator");
  }
  public Locator getNameLocator()
  {
    throw new UnsupportedOperationException("AttributeLocator.getNameLocator");
  }
  public int getStartOffset()
  {
    throw new UnsupportedOperationException("AttributeLocator.getStartOffset");
  }
  public TextLocator getValueLocator()
  {
    throw new UnsupportedOperationException("AttributeLocator.getValueLocator");
  }
}
