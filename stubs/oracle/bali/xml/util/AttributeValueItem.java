/* Stand-in (skeleton): oracle.bali.xml.util.AttributeValueItem, written from how this project calls it. */
package oracle.bali.xml.util;

import java.beans.PropertyVetoException;
import javax.swing.Icon;

public class AttributeValueItem
{
  public AttributeValueItem()
  {
  }
  public String getDisplayText()
  {
    throw new UnsupportedOperationException("AttributeValueItem.getDisplayText");
  }
  public Icon getIcon()
  {
    throw new UnsupportedOperationException("AttributeValueItem.getIcon");
  }
  public String selectValue() throws PropertyVetoException
  {
    throw new UnsupportedOperationException("AttributeValueItem.selectValue");
  }
}
