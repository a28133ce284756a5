/* Stand-in for oracle.bali.xml.grammar.FixedAttributeElementDef (an element variant chosen by an attribute value such as xsi:type). */
package oracle.bali.xml.grammar;

/**
 * An element definition whose type was chosen by the value of an attribute
 * (xsi:type): same name and occurrence, the chosen type's content and attributes.
 */
public class FixedAttributeElementDef extends ElementDef
{
  /**
   * @param base the element as declared
   * @param type the type the attribute chose
   * @param attributeName the choosing attribute
   * @param attributeValue its value
   */
  public FixedAttributeElementDef(ElementDef base, Type type, QualifiedName attributeName,
                                  String attributeValue)
  {
    super(base, type);
    _attributeName = attributeName;
    _attributeValue = attributeValue;
  }

  @Override
  public String toString()
  {
    return super.toString() + "[" + _attributeName + "=" + _attributeValue + "]";
  }

  private final QualifiedName _attributeName;
  private final String _attributeValue;
}
