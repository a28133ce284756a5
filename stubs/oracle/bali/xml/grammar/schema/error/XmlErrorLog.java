/* Stand-in for oracle.bali.xml.grammar.schema.error.XmlErrorLog (bali's schema error log), an XMLError that answers what kinds of messages it holds. */
package oracle.bali.xml.grammar.schema.error;

import oracle.xml.parser.v2.XMLError;

/**
 * An XMLError that can tell whether it holds warnings, errors or fatal
 * errors, and lists its messages with their positions in toString().
 */
public class XmlErrorLog extends XMLError
{
  /** True when a warning was recorded. */
  public boolean hasWarnings()
  {
    return _has(WARNING);
  }

  /** True when a (recoverable) error was recorded. */
  public boolean hasErrors()
  {
    return _has(ERROR);
  }

  /** True when a fatal error was recorded. */
  public boolean hasFatalErrors()
  {
    return _has(FATAL_ERROR);
  }

  /**
   * One line per message: "document:line:column: Type: message"
   * (the position is left out when unknown).
   */
  @Override
  public synchronized String toString()
  {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < getNumMessages(); i++)
    {
      if (i > 0)
        b.append('\n');
      if (getSystemId(i) != null)
        b.append(getSystemId(i));
      if (getLineNumber(i) >= 0)
        b.append(':').append(getLineNumber(i)).append(':').append(getColumnNumber(i));
      if (b.length() > 0 && b.charAt(b.length() - 1) != '\n')
        b.append(": ");
      b.append(_TYPE_NAMES[getMessageType(i)]).append(": ").append(getMessage(i));
    }
    return b.toString();
  }

  private synchronized boolean _has(int type)
  {
    for (int i = 0; i < getNumMessages(); i++)
    {
      if (getMessageType(i) == type)
        return true;
    }
    return false;
  }

  private static final String[] _TYPE_NAMES = { "Warning", "Error", "Fatal error" };
}
