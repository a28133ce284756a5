/* Stand-in (skeleton): oracle.bali.xml.share.FastMessageFormat, written from how this project calls it. */
package oracle.bali.xml.share;


public class FastMessageFormat
{
  public FastMessageFormat()
  {
  }
  public FastMessageFormat(String a0)
  {
  }
  public String format(String a0)
  {
    throw new UnsupportedOperationException("FastMessageFormat.format");
  }
  public static String formatMessage(String a0, String a1)
  {
    throw new UnsupportedOperationException("FastMessageFormat.formatMessage");
  }
  public static String formatMessage(String a0, String a1, String a2, String a3)
  {
    throw new UnsupportedOperationException("FastMessageFormat.formatMessage");
  }
}
