/* Stand-in for oracle.bali.xml.model.message.XmlModelMessage: an error or warning about a model's document (an Issue). */
package oracle.bali.xml.model.message;

import oracle.javatools.status.Issue;

import org.w3c.dom.Node;

/** A message about the document: well-formedness errors, schema errors and warnings. */
public class XmlModelMessage extends Issue
{
  /**
   * Creates a message.
   * @param line 1-based line, or -1
   * @param column 1-based column, or -1
   */
  public XmlModelMessage(String message, boolean error, int line, int column, Node node)
  {
    super(error ? Issue.Severity.ERROR : Issue.Severity.WARNING, message);
    _message = message;
    _error = error;
    _line = line;
    _column = column;
    _node = node;
  }

  /** True for an error, false for a warning. */
  public boolean isError()
  {
    return _error;
  }

  /** The 1-based line of the problem, or -1. */
  public int getLine()
  {
    return _line;
  }

  /** The 1-based column of the problem, or -1. */
  public int getColumn()
  {
    return _column;
  }

  /** The node the message is about, or null. */
  public Node getNode()
  {
    return _node;
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof XmlModelMessage))
      return false;
    XmlModelMessage m = (XmlModelMessage) o;
    return m._message.equals(_message) && m._error == _error && m._line == _line &&
           m._column == _column;
  }

  @Override
  public int hashCode()
  {
    return _message.hashCode() * 31 + _line;
  }

  @Override
  public String toString()
  {
    return (_line > 0 ? _line + ":" + _column + ": " : "") + _message;
  }

  private final String _message;
  private final boolean _error;
  private final int _line;
  private final int _column;
  private final Node _node;
}
