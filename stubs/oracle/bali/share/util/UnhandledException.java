/* Stand-in for oracle.bali.share.util.UnhandledException (unchecked wrapper for an exception nobody can handle), plain Java. */
package oracle.bali.share.util;

/**
 * An unchecked exception that wraps an exception the caller cannot handle.
 */
public class UnhandledException extends RuntimeException
{
  /**
   * Wraps an exception.
   */
  public UnhandledException(Exception cause)
  {
    super(cause);
  }
}
