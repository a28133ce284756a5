/* Stand-in (skeleton): oracle.javatools.datatransfer.FetchMode, written from how this project calls it. */
package oracle.javatools.datatransfer;


public class FetchMode
{
  public FetchMode()
  {
  }
  public static final Object STANDARD = null;
}
