/* Stand-in (skeleton): oracle.bali.xml.model.XmlCommitException, written from how this project calls it. */
package oracle.bali.xml.model;


public class XmlCommitException extends Exception
{
  public XmlCommitException()
  {
  }
  public XmlCommitException(String message)
  {
    super(message);
  }
  public XmlCommitException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
