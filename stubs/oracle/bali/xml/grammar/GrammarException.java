/* Stand-in (skeleton): oracle.bali.xml.grammar.GrammarException, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class GrammarException extends Exception
{
  public GrammarException()
  {
  }
  public GrammarException(String message)
  {
    super(message);
  }
  public GrammarException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
