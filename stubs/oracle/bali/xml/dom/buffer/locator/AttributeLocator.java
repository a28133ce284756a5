/* Stand-in for oracle.bali.xml.dom.buffer.locator.AttributeLocator (the range of an attribute in a tag). */
package oracle.bali.xml.dom.buffer.locator;

/**
 * The range of an attribute: from the first character of its name through
 * its closing quote (or through what there is of it).
 */
public class AttributeLocator extends Locator
{
  /**
   * Creates an attribute locator.
   * @param nameLocator the name's range
   * @param equalsLocator the range of the {@code =}, or null if there is none
   * @param valueLocator the value's range including its quotes, or null if
   *                     there is no value
   */
  public AttributeLocator(int startOffset, int endOffset, Locator nameLocator,
                          Locator equalsLocator, TextLocator valueLocator)
  {
    super(startOffset, endOffset);
    _nameLocator = nameLocator;
    _equalsLocator = equalsLocator;
    _valueLocator = valueLocator;
  }

  /**
   * Returns the range of the attribute name.
   */
  public Locator getNameLocator()
  {
    return _nameLocator;
  }

  /**
   * Returns the range of the {@code =}, or null.
   */
  public Locator getEqualsLocator()
  {
    return _equalsLocator;
  }

  /**
   * Returns the range of the value, INCLUDING the opening quote (and the
   * closing one when present), or null when there is no value.
   */
  public TextLocator getValueLocator()
  {
    return _valueLocator;
  }

  private final Locator _nameLocator;
  private final Locator _equalsLocator;
  private final TextLocator _valueLocator;
}
