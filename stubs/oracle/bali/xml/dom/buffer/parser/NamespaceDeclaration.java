/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;


public class NamespaceDeclaration
{
  public NamespaceDeclaration()
  {
  }
  public String getNamespace()
  {
    throw new UnsupportedOperationException("NamespaceDeclaration.getNamespace");
  }
  public String getPrefix()
  {
    throw new UnsupportedOperationException("NamespaceDeclaration.getPrefix");
  }
}
