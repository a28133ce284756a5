/* Stand-in (skeleton): oracle.bali.xml.util.DefaultAttributeValueItem, written from how this project calls it. */
package oracle.bali.xml.util;


public class DefaultAttributeValueItem extends AttributeValueItem
{
  public DefaultAttributeValueItem()
  {
  }
  public DefaultAttributeValueItem(String a0)
  {
  }
}
