/* Stand-in for oracle.bali.xml.grammar.GrammarException (a grammar could not be read). */
package oracle.bali.xml.grammar;

/**
 * Thrown when a grammar cannot be read, e.g. a schema that is missing or not
 * well-formed.
 */
public class GrammarException extends Exception
{
  /** An exception with a message. */
  public GrammarException(String message)
  {
    super(message);
  }

  /** An exception with a message and a cause. */
  public GrammarException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
