/* Stand-in for oracle.bali.xml.grammar.SimpleType (a simple type definition), built on Xerces' XSSimpleTypeDefinition. */
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;

/**
 * A simple type: the values of attributes and of text-only elements.
 */
public class SimpleType extends Type
{
  /** The XML Schema namespace, home of the built-in types. */
  public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

  SimpleType(XsComponents components, XSSimpleTypeDefinition def)
  {
    super(components, def);
    _def = def;
  }

  /** VARIETY_ATOMIC, VARIETY_LIST or VARIETY_UNION. */
  public int getVariety()
  {
    switch (_def.getVariety())
    {
      case XSSimpleTypeDefinition.VARIETY_LIST:
        return VARIETY_LIST;
      case XSSimpleTypeDefinition.VARIETY_UNION:
        return VARIETY_UNION;
      default:
        return VARIETY_ATOMIC;
    }
  }

  /** The item type of a list type, else null. */
  public SimpleType getListItemType()
  {
    return (SimpleType)getComponents().type(_def.getItemType());
  }

  /** The member types of a union type, else an empty list. */
  public List<SimpleType> getMemberTypes()
  {
    List<SimpleType> members = new ArrayList<SimpleType>();
    XSObjectList list = _def.getMemberTypes();
    for (int i = 0; i < list.getLength(); i++)
      members.add((SimpleType)getComponents().type((XSTypeDefinition)list.item(i)));
    return members;
  }

  /** The enumerated values (own or inherited), in schema order; empty when not enumerated. */
  public List<String> getEnumerations()
  {
    StringList values = _def.getLexicalEnumeration();
    if (values == null || values.getLength() == 0)
      return Collections.emptyList();
    List<String> list = new ArrayList<String>();
    for (int i = 0; i < values.getLength(); i++)
      list.add(values.item(i));
    return list;
  }

  /**
   * The name of the nearest built-in XML Schema type this type is or derives
   * from, e.g. "boolean", "ID", "int"; "anySimpleType" for lists and unions.
   */
  public String getBuiltInTypeName()
  {
    XSTypeDefinition t = _def;
    while (t != null && !XSD_NAMESPACE.equals(t.getNamespace()))
      t = t.getBaseType();
    return t == null ? null : t.getName();
  }

  private final XSSimpleTypeDefinition _def;
}
