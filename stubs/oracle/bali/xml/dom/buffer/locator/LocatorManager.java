/* Stand-in for oracle.bali.xml.dom.buffer.locator.LocatorManager (creates the locators of a buffer scan). */
package oracle.bali.xml.dom.buffer.locator;

import java.util.List;

/**
 * Creates the locators of one scan of a text buffer. The locators hold plain
 * offsets of the scanned text.
 */
public class LocatorManager
{
  /**
   * Creates a manager without a line map.
   */
  public LocatorManager()
  {
  }

  /**
   * Creates a manager for a buffer with the given line map (not needed:
   * locators hold plain offsets).
   */
  public LocatorManager(Object lineMap)
  {
  }

  /**
   * Creates a plain locator over [startOffset, endOffset).
   */
  public SimpleLocator createSimpleLocator(int startOffset, int endOffset)
  {
    return new SimpleLocator(startOffset, endOffset);
  }

  /**
   * Creates a text locator over the given ordered, non-empty pieces.
   */
  public TextLocator createTextLocator(List<SimpleLocator> pieces)
  {
    return new TextLocator(pieces);
  }

  /**
   * Creates a (complete) element locator over the range of the given locator,
   * without a name locator; used for end tags.
   */
  public ElementLocator createElementLocator(SimpleLocator locator)
  {
    return new ElementLocator(locator.getStartOffset(), locator.getEndOffset(),
                              null, true);
  }

  /**
   * Creates the locator of a start or empty-element tag.
   */
  public ElementLocator createElementLocator(int startOffset, int endOffset,
                                             Locator nameLocator,
                                             boolean complete)
  {
    return new ElementLocator(startOffset, endOffset, nameLocator, complete);
  }

  /**
   * Creates the locator of an attribute.
   */
  public AttributeLocator createAttributeLocator(int startOffset,
                                                 int endOffset,
                                                 Locator nameLocator,
                                                 Locator equalsLocator,
                                                 TextLocator valueLocator)
  {
    return new AttributeLocator(startOffset, endOffset, nameLocator,
                                equalsLocator, valueLocator);
  }

  /**
   * Creates the locator of the XML declaration.
   */
  public DeclarationLocator createDeclarationLocator(int startOffset,
                                                     int endOffset)
  {
    return new DeclarationLocator(startOffset, endOffset);
  }

  /**
   * Creates the locator of a DOCTYPE declaration.
   */
  public DocumentTypeLocator createDocumentTypeLocator(int startOffset,
                                                       int endOffset)
  {
    return new DocumentTypeLocator(startOffset, endOffset);
  }
}
