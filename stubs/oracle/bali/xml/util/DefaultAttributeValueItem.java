/* Stand-in for oracle.bali.xml.util.DefaultAttributeValueItem: an attribute value item for a fixed value. */
package oracle.bali.xml.util;

/** An item showing and giving a fixed value; equal by value. */
public class DefaultAttributeValueItem extends AttributeValueItem
{
  /** Creates the item of a value. */
  public DefaultAttributeValueItem(String value)
  {
    _value = value;
  }

  @Override
  public String getDisplayText()
  {
    return _value;
  }

  @Override
  public String selectValue()
  {
    return _value;
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof DefaultAttributeValueItem) &&
           String.valueOf(_value).equals(String.valueOf(((DefaultAttributeValueItem) o)._value));
  }

  @Override
  public int hashCode()
  {
    return String.valueOf(_value).hashCode();
  }

  private final String _value;
}
