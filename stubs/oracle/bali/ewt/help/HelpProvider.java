/* Stand-in (skeleton): oracle.bali.ewt.help.HelpProvider, written from how this project calls it. */
package oracle.bali.ewt.help;


public class HelpProvider
{
  public HelpProvider()
  {
  }
  public void showHelp(java.awt.Component c) throws HelpUnavailableException
  {
  }
}
