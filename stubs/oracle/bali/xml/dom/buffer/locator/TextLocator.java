/* Stand-in for oracle.bali.xml.dom.buffer.locator.TextLocator (the range of a text run, made of pieces). */
package oracle.bali.xml.dom.buffer.locator;

import java.util.List;

/**
 * The range of a run of text (character data or an attribute value), made of
 * one or more pieces; it spans from the first piece's start to the last
 * piece's end.
 */
public class TextLocator extends Locator
{
  /**
   * Creates a text locator over the given non-empty, ordered pieces.
   */
  public TextLocator(List<SimpleLocator> pieces)
  {
    super(pieces.get(0).getStartOffset(),
          pieces.get(pieces.size() - 1).getEndOffset());
  }
}
