/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;

import java.util.Collection;

public class NamespaceDeclarations
{
  public NamespaceDeclarations()
  {
  }
  public String getDefaultNamespace()
  {
    throw new UnsupportedOperationException("NamespaceDeclarations.getDefaultNamespace");
  }
  public Collection getPrefixDeclarations()
  {
    throw new UnsupportedOperationException("NamespaceDeclarations.getPrefixDeclarations");
  }
}
