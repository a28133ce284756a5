/* Stand-in for oracle.bali.xml.model.XmlCommitException: a model change could not be committed. */
package oracle.bali.xml.model;

public class XmlCommitException extends Exception
{
  public XmlCommitException(String message)
  {
    super(message);
  }
  public XmlCommitException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
