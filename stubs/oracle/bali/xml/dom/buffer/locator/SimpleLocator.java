/* Stand-in for oracle.bali.xml.dom.buffer.locator.SimpleLocator (a plain text range). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * A plain range of text offsets.
 */
public class SimpleLocator extends Locator
{
  /**
   * Creates a locator over [startOffset, endOffset).
   */
  public SimpleLocator(int startOffset, int endOffset)
  {
    super(startOffset, endOffset);
  }
}
