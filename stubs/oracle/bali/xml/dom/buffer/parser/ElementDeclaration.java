/* Stand-in for oracle.bali.xml.dom.buffer.parser.ElementDeclaration (a scanned tag kept by a document handler). */
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;

/**
 * A tag kept by a handler: its name, attributes, locator and whether it is a
 * start tag, an end tag, or both (an empty element).
 */
public class ElementDeclaration
{
  /**
   * Creates a declaration without attributes.
   */
  public ElementDeclaration()
  {
    this(new AttributeDeclarations());
  }

  /**
   * Creates a declaration with the given attributes.
   */
  public ElementDeclaration(AttributeDeclarations attributes)
  {
    _attributes = (attributes == null) ? new AttributeDeclarations() : attributes;
  }

  /**
   * Returns the attributes (never null).
   */
  public AttributeDeclarations getAttributeDeclarations()
  {
    return _attributes;
  }

  /**
   * Returns the tag's name.
   */
  public ResolvedName getResolvedName()
  {
    return _name;
  }

  /**
   * Sets the tag's name.
   */
  public void setResolvedName(ResolvedName name)
  {
    _name = name;
  }

  /**
   * Returns the tag's locator.
   */
  public ElementLocator getElementLocator()
  {
    return _locator;
  }

  /**
   * Sets the tag's locator.
   */
  public void setElementLocator(ElementLocator locator)
  {
    _locator = locator;
  }

  /**
   * Returns whether this is a start tag (or an empty element).
   */
  public boolean isStartTag()
  {
    return _startTag;
  }

  /**
   * Sets whether this is a start tag.
   */
  public void setStartTag(boolean startTag)
  {
    _startTag = startTag;
  }

  /**
   * Returns whether this is an end tag (or an empty element).
   */
  public boolean isEndTag()
  {
    return _endTag;
  }

  /**
   * Sets whether this is an end tag.
   */
  public void setEndTag(boolean endTag)
  {
    _endTag = endTag;
  }

  private final AttributeDeclarations _attributes;
  private ResolvedName _name;
  private ElementLocator _locator;
  private boolean _startTag;
  private boolean _endTag;
}
