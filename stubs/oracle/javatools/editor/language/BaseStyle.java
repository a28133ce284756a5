/* Stand-in for oracle.javatools.editor.language.BaseStyle: a named text style (colour, font style) inheriting from a parent style. */
package oracle.javatools.editor.language;

import java.awt.Color;
import java.awt.Font;

/**
 * A named style; unset attributes come from the parent style.
 */
public class BaseStyle
{
  /**
   * Creates a style; {@code foreground} null and {@code fontStyle} -1 mean
   * "inherit from the parent".
   */
  public BaseStyle(String name, BaseStyle parent, Color foreground, int fontStyle)
  {
    _name = name;
    _parent = parent;
    _foreground = foreground;
    _fontStyle = fontStyle;
  }

  /** Returns the text colour, inherited when unset (black at the root). */
  public Color getForeground()
  {
    if (_foreground != null)
    {
      return _foreground;
    }
    return _parent != null ? _parent.getForeground() : Color.black;
  }

  /** Returns the java.awt.Font style bits, inherited when unset. */
  public int getFontStyle()
  {
    if (_fontStyle >= 0)
    {
      return _fontStyle;
    }
    return _parent != null ? _parent.getFontStyle() : Font.PLAIN;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
  private final BaseStyle _parent;
  private final Color _foreground;
  private final int _fontStyle;
}
