/* Stand-in (skeleton): oracle.bali.share.util.IntegerUtils, written from how this project calls it. */
package oracle.bali.share.util;


public class IntegerUtils
{
  public IntegerUtils()
  {
  }
  public static Integer getInteger(int a0)
  {
    throw new UnsupportedOperationException("IntegerUtils.getInteger");
  }
}
