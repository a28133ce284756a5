/* Stand-in (skeleton): oracle.javatools.editor.language.BuiltInStyles, written from how this project calls it. */
package oracle.javatools.editor.language;


public class BuiltInStyles
{
  public BuiltInStyles()
  {
  }
  public BuiltInStyles(StyleRegistry a0)
  {
  }
  public BaseStyle plainStyle;
}
