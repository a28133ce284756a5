/* Stand-in (skeleton): oracle.javatools.editor.language.StyleRegistry, written from how this project calls it. */
package oracle.javatools.editor.language;

import java.awt.Color;

public class StyleRegistry
{
  public StyleRegistry()
  {
  }
  public BaseStyle createStyle(String a0, String a1, String a2)
  {
    throw new UnsupportedOperationException("StyleRegistry.createStyle");
  }
  public BaseStyle createStyle(String a0, String a1, String a2, Color a3)
  {
    throw new UnsupportedOperationException("StyleRegistry.createStyle");
  }
  public BaseStyle lookupStyle(String a0)
  {
    throw new UnsupportedOperationException("StyleRegistry.lookupStyle");
  }
}
