/* Stand-in (skeleton): oracle.javatools.editor.language.AbstractLanguageSupport, written from how this project calls it. */
package oracle.javatools.editor.language;


public class AbstractLanguageSupport extends LanguageSupport
{
  public AbstractLanguageSupport()
  {
  }
}
