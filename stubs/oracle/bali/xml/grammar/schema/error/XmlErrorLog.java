/* Stand-in (skeleton): oracle.bali.xml.grammar.schema.error.XmlErrorLog, written from how this project calls it. */
package oracle.bali.xml.grammar.schema.error;

import oracle.xml.parser.v2.XMLError;

public class XmlErrorLog extends XMLError
{
  public XmlErrorLog()
  {
  }
  public boolean hasErrors()
  {
    throw new UnsupportedOperationException("XmlErrorLog.hasErrors");
  }
  public boolean hasFatalErrors()
  {
    throw new UnsupportedOperationException("XmlErrorLog.hasFatalErrors");
  }
  public boolean hasWarnings()
  {
    throw new UnsupportedOperationException("XmlErrorLog.hasWarnings");
  }
}
