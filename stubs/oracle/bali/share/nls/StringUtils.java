/* Stand-in for oracle.bali.share.nls.StringUtils (mnemonic helpers for translated labels), plain Java. */
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

/**
 * Mnemonic helpers for translated labels. An ampersand marks the mnemonic
 * character ("&amp;Value:"); a doubled ampersand stands for a literal one.
 */
public final class StringUtils
{
  private StringUtils()
  {
  }

  /**
   * Returns the label without its mnemonic marker: "&amp;Value:" gives "Value:".
   */
  public static String stripMnemonic(String s)
  {
    if (s == null || s.indexOf('&') < 0)
      return s;
    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&' && i + 1 < s.length())
      {
        i++;
        c = s.charAt(i);
      }
      else if (c == '&')
      {
        continue;
      }
      b.append(c);
    }
    return b.toString();
  }

  /**
   * Returns the index, in the stripped label, of the mnemonic character,
   * or -1 when the label has none.
   */
  public static int getMnemonicIndex(String s)
  {
    if (s == null)
      return -1;
    int stripped = 0;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&' && i + 1 < s.length())
      {
        if (s.charAt(i + 1) != '&')
          return stripped;
        i++;
      }
      stripped++;
    }
    return -1;
  }

  /**
   * Returns the key code of the mnemonic (KeyEvent.VK_V for "&amp;Value:"),
   * or 0 when the label has none.
   */
  public static int getMnemonicKeyCode(String s)
  {
    int index = getMnemonicIndex(s);
    if (index < 0)
      return 0;
    return KeyEvent.getExtendedKeyCodeForChar(stripMnemonic(s).charAt(index));
  }
}
