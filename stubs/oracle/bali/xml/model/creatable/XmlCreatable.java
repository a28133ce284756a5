/* Stand-in (skeleton): oracle.bali.xml.model.creatable.XmlCreatable, written from how this project calls it. */
package oracle.bali.xml.model.creatable;

import java.util.List;
import javax.swing.Icon;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.category.CategoryDefinition;

public class XmlCreatable
{
  public XmlCreatable()
  {
  }
  public void createAtPosition(XmlCreationContext a0, DomPosition a1, Object a2) throws XmlCommitException
  {
    throw new UnsupportedOperationException("XmlCreatable.createAtPosition");
  }
  public List<CategoryDefinition> getCategoryDefinition(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlCreatable.getCategoryDefinition");
  }
  public String getShortDescription(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlCreatable.getShortDescription");
  }
  public String getShortDisplayName(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlCreatable.getShortDisplayName");
  }
  public Icon getSmallIcon(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlCreatable.getSmallIcon");
  }
  public boolean isHidden(XmlCreationContext a0)
  {
    throw new UnsupportedOperationException("XmlCreatable.isHidden");
  }
}
