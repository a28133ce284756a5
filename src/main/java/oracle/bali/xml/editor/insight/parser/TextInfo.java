package oracle.bali.xml.editor.insight.parser;

import oracle.bali.xml.dom.buffer.locator.TextLocator;

/**
 * Encapsulates information we care about when the caret is within a text
 * declaration or location
 */
public class TextInfo
{
  /**
   * Characters may be empty when the parser fabricates a zero-length text at the caret after a
   * complete construct.
   */
  public TextInfo(
    String      characters,
    TextLocator textLocator)
  {
    _characters  = characters;
    _textLocator = textLocator;
  }
  
  
  public String getText()
  {
    return _characters;
  }
  

  public TextLocator getLocator()
  {
    return _textLocator;
  }
  

  private String      _characters  = null;
  private TextLocator _textLocator = null;
}
