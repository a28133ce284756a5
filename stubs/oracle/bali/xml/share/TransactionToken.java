/* Stand-in for oracle.bali.xml.share.TransactionToken: identifies the data transfer a transaction belongs to. */
package oracle.bali.xml.share;

/** Identifies one data transfer (drop or paste) and names its transaction. */
public class TransactionToken
{
  /** Creates a token with a transaction name (null = the operation names it). */
  public TransactionToken(String name)
  {
    _name = name;
  }

  /** The transaction name, or null. */
  public String getName()
  {
    return _name;
  }

  private final String _name;
}
