/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.ResolvedName, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;


public class ResolvedName
{
  public ResolvedName()
  {
  }
  public String getLocalName()
  {
    throw new UnsupportedOperationException("ResolvedName.getLocalName");
  }
  public String getNamespace()
  {
    throw new UnsupportedOperationException("ResolvedName.getNamespace");
  }
  public String getPrefix()
  {
    throw new UnsupportedOperationException("ResolvedName.getPrefix");
  }
  public boolean matches(ResolvedName a0)
  {
    throw new UnsupportedOperationException("ResolvedName.matches");
  }
}
