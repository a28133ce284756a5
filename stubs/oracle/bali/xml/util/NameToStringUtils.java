/* Stand-in (skeleton): oracle.bali.xml.util.NameToStringUtils, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.Map;
import oracle.bali.xml.metadata.XmlKey;

public class NameToStringUtils
{
  public NameToStringUtils()
  {
  }
  public static XmlKey parseXmlKeyWithPrefixMappings(Map<String,String> a0, String a1, int[] a2) throws ParseException
  {
    throw new UnsupportedOperationException("NameToStringUtils.parseXmlKeyWithPrefixMappings");
  }

  public static class ParseException extends Exception
  {
    public ParseException()
    {
    }
    public ParseException(String message)
    {
      super(message);
    }
    public ParseException(String message, Throwable cause)
    {
      super(message, cause);
    }
  }
}
