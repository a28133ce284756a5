/* Stand-in (skeleton): oracle.javatools.editor.language.StyledFragmentsList, written from how this project calls it. */
package oracle.javatools.editor.language;


public class StyledFragmentsList
{
  public StyledFragmentsList()
  {
  }
}
