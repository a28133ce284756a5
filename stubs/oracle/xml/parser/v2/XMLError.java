/* Stand-in for oracle.xml.parser.v2.XMLError (the XDK's collector of parser messages), a plain JDK list of messages with their positions. */
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the warnings, errors and fatal errors that a parser or schema
 * builder reports, each with its document and position.
 */
public class XMLError
{
  /** Message type of a warning. */
  public static final int WARNING = 0;

  /** Message type of a (recoverable) error. */
  public static final int ERROR = 1;

  /** Message type of a fatal error. */
  public static final int FATAL_ERROR = 2;

  /**
   * Records one message.
   * @param type WARNING, ERROR or FATAL_ERROR
   * @param message the message text
   * @param systemId the document the message is about, or null
   * @param line the 1-based line, or -1 when unknown
   * @param column the 1-based column, or -1 when unknown
   */
  public synchronized void error(int type, String message, String systemId, int line, int column)
  {
    _messages.add(new Message(type, message, systemId, line, column));
  }

  /** Returns the number of messages recorded. */
  public synchronized int getNumMessages()
  {
    return _messages.size();
  }

  /** Returns the text of message i. */
  public synchronized String getMessage(int i)
  {
    return _messages.get(i)._text;
  }

  /** Returns the type (WARNING, ERROR or FATAL_ERROR) of message i. */
  public synchronized int getMessageType(int i)
  {
    return _messages.get(i)._type;
  }

  /** Returns the document of message i, or null. */
  public synchronized String getSystemId(int i)
  {
    return _messages.get(i)._systemId;
  }

  /** Returns the line of message i, or -1. */
  public synchronized int getLineNumber(int i)
  {
    return _messages.get(i)._line;
  }

  /** Returns the column of message i, or -1. */
  public synchronized int getColumnNumber(int i)
  {
    return _messages.get(i)._column;
  }

  private static final class Message
  {
    Message(int type, String text, String systemId, int line, int column)
    {
      _type = type;
      _text = text;
      _systemId = systemId;
      _line = line;
      _column = column;
    }

    private final int _type;
    private final String _text;
    private final String _systemId;
    private final int _line;
    private final int _column;
  }

  private final List<Message> _messages = new ArrayList<Message>();
}
