/* Stand-in (skeleton): oracle.bali.share.util.UnhandledException, written from how this project calls it. */
package oracle.bali.share.util;


public class UnhandledException extends RuntimeException
{
  public UnhandledException()
  {
  }
  public UnhandledException(String message)
  {
    super(message);
  }
  public UnhandledException(String message, Throwable cause)
  {
    super(message, cause);
  }
  public UnhandledException(Exception a0)
  {
  }
}
