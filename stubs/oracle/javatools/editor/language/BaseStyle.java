/* Stand-in (skeleton): oracle.javatools.editor.language.BaseStyle, written from how this project calls it. */
package oracle.javatools.editor.language;


public class BaseStyle
{
  public BaseStyle()
  {
  }
}
