/* Stand-in for oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator (the range of a DOCTYPE declaration). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * The range of a {@code <!DOCTYPE ...>} declaration.
 */
public class DocumentTypeLocator extends Locator
{
  /**
   * Creates a document type locator.
   */
  public DocumentTypeLocator(int startOffset, int endOffset)
  {
    super(startOffset, endOffset);
  }
}
