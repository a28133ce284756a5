/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.locator;


public class DocumentTypeLocator
{
  public DocumentTypeLocator()
  {
  }
}
