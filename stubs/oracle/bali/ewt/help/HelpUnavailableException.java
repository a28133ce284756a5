/* Stand-in (skeleton): oracle.bali.ewt.help.HelpUnavailableException, written from how this project calls it. */
package oracle.bali.ewt.help;


public class HelpUnavailableException extends Exception
{
  public HelpUnavailableException()
  {
  }
  public HelpUnavailableException(String message)
  {
    super(message);
  }
  public HelpUnavailableException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
