/* Stand-in (skeleton): oracle.bali.share.nls.StringUtils, written from how this project calls it. */
package oracle.bali.share.nls;


public class StringUtils
{
  public StringUtils()
  {
  }
  public static int getMnemonicIndex(String a0)
  {
    throw new UnsupportedOperationException("StringUtils.getMnemonicIndex");
  }
  public static char getMnemonicKeyCode(String a0)
  {
    throw new UnsupportedOperationException("StringUtils.getMnemonicKeyCode");
  }
  public static String stripMnemonic(String a0)
  {
    throw new UnsupportedOperationException("StringUtils.stripMnemonic");
  }
}
