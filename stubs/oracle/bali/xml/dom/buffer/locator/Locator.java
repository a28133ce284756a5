/* Stand-in for oracle.bali.xml.dom.buffer.locator.Locator (a text range of a construct found by the buffer scanner). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * A range of text offsets [start, end) in the scanned buffer. Offsets are
 * those of the scan; they do not follow later edits.
 */
public class Locator
{
  /**
   * Creates a locator over [startOffset, endOffset).
   */
  public Locator(int startOffset, int endOffset)
  {
    _start = startOffset;
    _end = endOffset;
  }

  /**
   * Returns the offset of the first character.
   */
  public int getStartOffset()
  {
    return _start;
  }

  /**
   * Returns the offset after the last character.
   */
  public int getEndOffset()
  {
    return _end;
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + "[" + _start + "," + _end + ")";
  }

  private final int _start;
  private final int _end;
}
