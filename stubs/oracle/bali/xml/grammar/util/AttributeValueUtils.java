/* Stand-in (skeleton): oracle.bali.xml.grammar.util.AttributeValueUtils, written from how this project calls it. */
package oracle.bali.xml.grammar.util;

import java.util.Set;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.SimpleType;

public class AttributeValueUtils
{
  public AttributeValueUtils()
  {
  }
  public static Set getAttributeValues(AttributeDef a0)
  {
    throw new UnsupportedOperationException("AttributeValueUtils.getAttributeValues");
  }
  public static Set getAttributeValues(SimpleType a0)
  {
    throw new UnsupportedOperationException("AttributeValueUtils.getAttributeValues");
  }
}
