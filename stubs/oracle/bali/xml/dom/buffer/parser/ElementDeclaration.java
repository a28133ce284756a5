/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.ElementDeclaration, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;

public class ElementDeclaration
{
  public ElementDeclaration()
  {
  }
  public ElementDeclaration(AttributeDeclarations a0)
  {
  }
  public AttributeDeclarations getAttributeDeclarations()
  {
    throw new UnsupportedOperationException("ElementDeclaration.getAttributeDeclarations");
  }
  public ElementLocator getElementLocator()
  {
    throw new UnsupportedOperationException("ElementDeclaration.getElementLocator");
  }
  public ResolvedName getResolvedName()
  {
    throw new UnsupportedOperationException("ElementDeclaration.getResolvedName");
  }
  public boolean isEndTag()
  {
    throw new UnsupportedOperationException("ElementDeclaration.isEndTag");
  }
  public boolean isStartTag()
  {
    throw new UnsupportedOperationException("ElementDeclaration.isStartTag");
  }
  public void setElementLocator(ElementLocator a0)
  {
    throw new UnsupportedOperationException("ElementDeclaration.setElementLocator");
  }
  public void setEndTag(boolean a0)
  {
    throw new UnsupportedOperationException("ElementDeclaration.setEndTag");
  }
  public void setResolvedName(ResolvedName a0)
  {
    throw new UnsupportedOperationException("ElementDeclaration.setResolvedName");
  }
  public void setStartTag(boolean a0)
  {
    throw new UnsupportedOperationException("ElementDeclaration.setStartTag");
  }
}
