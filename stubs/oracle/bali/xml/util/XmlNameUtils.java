/* Stand-in (skeleton): oracle.bali.xml.util.XmlNameUtils, written from how this project calls it. */
package oracle.bali.xml.util;


public class XmlNameUtils
{
  public XmlNameUtils()
  {
  }
  public static boolean isValidName(String a0)
  {
    throw new UnsupportedOperationException("XmlNameUtils.isValidName");
  }
  public static void validateName(String a0)
  {
    throw new UnsupportedOperationException("XmlNameUtils.validateName");
  }
  public static void validateNamespace(String a0)
  {
    throw new UnsupportedOperationException("XmlNameUtils.validateNamespace");
  }
}
