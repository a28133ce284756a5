/* Stand-in for oracle.bali.share.nls.LocaleUtils (locale constants and IANA tag parsing), on java.util.Locale. */
package oracle.bali.share.nls;

import java.util.Locale;

/**
 * Locale helpers.
 */
public final class LocaleUtils
{
  private LocaleUtils()
  {
  }

  /** The English locale. */
  public static final Locale ENGLISH = Locale.ENGLISH;

  /**
   * Returns the locale for an IANA language tag such as "en-us" or "fr_CA"
   * (case does not matter), or null for a null or empty tag.
   */
  public static Locale getLocaleForIANAString(String tag)
  {
    if (tag == null || tag.trim().isEmpty())
      return null;
    return Locale.forLanguageTag(tag.trim().replace('_', '-'));
  }
}
