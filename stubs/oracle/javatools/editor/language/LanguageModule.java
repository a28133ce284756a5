/* Stand-in (skeleton): oracle.javatools.editor.language.LanguageModule, written from how this project calls it. */
package oracle.javatools.editor.language;


public class LanguageModule
{
  public LanguageModule()
  {
  }
  public static String getFileType(String a0)
  {
    throw new UnsupportedOperationException("LanguageModule.getFileType");
  }
}
