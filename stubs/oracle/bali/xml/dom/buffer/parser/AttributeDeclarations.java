/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.AttributeDeclarations, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;

public class AttributeDeclarations
{
  public AttributeDeclarations()
  {
  }
  public int getLength()
  {
    throw new UnsupportedOperationException("AttributeDeclarations.getLength");
  }
  public AttributeLocator getLocator(int a0)
  {
    throw new UnsupportedOperationException("AttributeDeclarations.getLocator");
  }
  public ResolvedName getResolvedName(int a0)
  {
    throw new UnsupportedOperationException("AttributeDeclarations.getResolvedName");
  }
  public String getValue(int a0)
  {
    throw new UnsupportedOperationException("AttributeDeclarations.getValue");
  }
}
