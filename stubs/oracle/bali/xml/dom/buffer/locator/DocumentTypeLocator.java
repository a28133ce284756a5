/* Stand-in for oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator (the parts of a DOCTYPE declaration). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * The range of a {@code <!DOCTYPE ...>} declaration with the ranges of its
 * root name and of its internal subset.
 */
public class DocumentTypeLocator extends Locator
{
  /**
   * Creates a document type locator.
   * @param nameLocator the root name's range
   * @param internalSubsetLocator the text between {@code [} and {@code ]},
   *                              or null when there is no internal subset
   */
  public DocumentTypeLocator(int startOffset, int endOffset,
                             Locator nameLocator,
                             Locator internalSubsetLocator)
  {
    super(startOffset, endOffset);
    _nameLocator = nameLocator;
    _internalSubsetLocator = internalSubsetLocator;
  }

  /**
   * Returns the range of the root element name.
   */
  public Locator getNameLocator()
  {
    return _nameLocator;
  }

  /**
   * Returns the range of the internal subset (without the brackets), or null.
   */
  public Locator getInternalSubsetLocator()
  {
    return _internalSubsetLocator;
  }

  private final Locator _nameLocator;
  private final Locator _internalSubsetLocator;
}
