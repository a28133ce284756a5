/* Stand-in (skeleton): oracle.bali.xml.share.TransactionToken, written from how this project calls it. */
package oracle.bali.xml.share;


public class TransactionToken
{
  public TransactionToken()
  {
  }
}
