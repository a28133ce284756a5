/* Stand-in (skeleton): oracle.javatools.editor.language.LanguageSupport, written from how this project calls it. */
package oracle.javatools.editor.language;


public class LanguageSupport
{
  public LanguageSupport()
  {
  }
}
