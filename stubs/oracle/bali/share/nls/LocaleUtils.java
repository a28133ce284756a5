/* Stand-in (skeleton): oracle.bali.share.nls.LocaleUtils, written from how this project calls it. */
package oracle.bali.share.nls;

import java.util.Locale;

public class LocaleUtils
{
  public LocaleUtils()
  {
  }
  public static final Locale ENGLISH = null;
  public static Locale getLocaleForIANAString(String a0)
  {
    throw new UnsupportedOperationException("LocaleUtils.getLocaleForIANAString");
  }
}
