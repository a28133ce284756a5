/* Stand-in (skeleton): oracle.xml.parser.schema.XSDBuilder, written from how this project calls it. */
package oracle.xml.parser.schema;

import java.net.URL;

import oracle.xml.parser.v2.XMLError;

public class XSDBuilder
{
  public void setDebugMode(boolean debug)
  {
  }
  public void setError(XMLError error)
  {
  }
  public Object build(URL url) throws Exception
  {
    throw new UnsupportedOperationException();
  }
}
