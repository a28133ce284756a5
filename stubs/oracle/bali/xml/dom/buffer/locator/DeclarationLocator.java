/* Stand-in for oracle.bali.xml.dom.buffer.locator.DeclarationLocator (the range of the XML declaration). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * The range of the XML declaration {@code <?xml ...?>}.
 */
public class DeclarationLocator extends Locator
{
  /**
   * Creates a declaration locator over [startOffset, endOffset).
   */
  public DeclarationLocator(int startOffset, int endOffset)
  {
    super(startOffset, endOffset);
  }
}
