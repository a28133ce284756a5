/* Stand-in (skeleton): oracle.bali.xml.model.convert.Convertible, written from how this project calls it. */
package oracle.bali.xml.model.convert;

import javax.swing.Icon;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.category.CategoryDefinition;
import org.w3c.dom.Node;

public class Convertible
{
  public Convertible()
  {
  }
  public boolean doConvert(Node a0) throws XmlCommitException
  {
    throw new UnsupportedOperationException("Convertible.doConvert");
  }
  public CategoryDefinition getCategory()
  {
    throw new UnsupportedOperationException("Convertible.getCategory");
  }
  public String getDisplayName()
  {
    throw new UnsupportedOperationException("Convertible.getDisplayName");
  }
  public Icon getIcon()
  {
    throw new UnsupportedOperationException("Convertible.getIcon");
  }
  public String getShortDescription()
  {
    throw new UnsupportedOperationException("Convertible.getShortDescription");
  }
}
