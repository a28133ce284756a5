/* Stand-in for oracle.bali.share.util.IntegerUtils (cached Integer boxing), plain Java. */
package oracle.bali.share.util;

/**
 * Integer helpers.
 */
public final class IntegerUtils
{
  private IntegerUtils()
  {
  }

  /**
   * Returns the (cached where possible) Integer for a value.
   */
  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }
}
