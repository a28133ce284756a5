/* Stand-in for oracle.bali.xml.grammar.util.AttributeValueUtils (the values a type offers for completion). */
package oracle.bali.xml.grammar.util;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.SimpleType;

/**
 * The known values of attributes and simple types.
 */
public final class AttributeValueUtils
{
  private AttributeValueUtils()
  {
  }

  /**
   * The values the attribute may take: its fixed value if it has one, else
   * those of its type. Never null.
   */
  public static Set<String> getAttributeValues(AttributeDef def)
  {
    if (def == null)
      return new LinkedHashSet<String>();
    if (def.getFixedValue() != null)
    {
      Set<String> values = new LinkedHashSet<String>();
      values.add(def.getFixedValue());
      return values;
    }
    return getAttributeValues(def.getType());
  }

  /**
   * The values of a simple type: its enumeration, "true" and "false" for a
   * boolean, the values of each member of a union. Never null.
   */
  public static Set<String> getAttributeValues(SimpleType type)
  {
    Set<String> values = new LinkedHashSet<String>();
    _collect(type, values);
    return values;
  }

  private static void _collect(SimpleType type, Set<String> values)
  {
    if (type == null)
      return;
    if (!type.getEnumerations().isEmpty())
    {
      for (String v : type.getEnumerations())
      {
        if (v != null)
          values.add(v);
      }
    }
    else if (type.getVariety() == SimpleType.VARIETY_UNION)
    {
      for (SimpleType member : type.getMemberTypes())
        _collect(member, values);
    }
    else if ("boolean".equals(type.getBuiltInTypeName()))
    {
      values.add("true");
      values.add("false");
    }
  }
}
