/* Stand-in for oracle.bali.ewt.help.HelpUnavailableException (no help for a component), plain Java. */
package oracle.bali.ewt.help;

/**
 * Thrown by a HelpProvider that has no help to show.
 */
public class HelpUnavailableException extends Exception
{
  /**
   * Creates one with a message.
   */
  public HelpUnavailableException(String message)
  {
    super(message);
  }
}
