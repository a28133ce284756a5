/* Stand-in for oracle.bali.xml.dom.buffer.locator.ElementLocator (the range of an element tag). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * The range of a start, empty or end tag: from its {@code <} to after its
 * {@code >}, or, for an unterminated tag, to where the scanner gave up (the
 * next {@code <} or the end of the buffer).
 */
public class ElementLocator extends Locator
{
  /**
   * Creates an element locator.
   * @param nameLocator the range of the tag's name, or null
   * @param complete whether the tag ends with its {@code >}
   */
  public ElementLocator(int startOffset, int endOffset, Locator nameLocator,
                        boolean complete)
  {
    super(startOffset, endOffset);
    _nameLocator = nameLocator;
    _complete = complete;
  }

  /**
   * Returns the range of the tag name (possibly empty), or null if unknown.
   */
  public Locator getNameLocator()
  {
    return _nameLocator;
  }

  /**
   * Returns whether the tag was terminated by its {@code >}.
   */
  public boolean isStartTagComplete()
  {
    return _complete;
  }

  /**
   * Sets whether the tag was terminated by its {@code >}.
   */
  public void setStartTagComplete(boolean complete)
  {
    _complete = complete;
  }

  private final Locator _nameLocator;
  private boolean _complete;
}
