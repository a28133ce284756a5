/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.DeclarationLocator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class DeclarationLocator
{
  public DeclarationLocator()
  {
  }
}
