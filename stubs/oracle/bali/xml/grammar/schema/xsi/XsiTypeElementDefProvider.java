/* Stand-in for oracle.bali.xml.grammar.schema.xsi.XsiTypeElementDefProvider (xsi:type support); here only its attribute name. */
package oracle.bali.xml.grammar.schema.xsi;

import oracle.bali.xml.grammar.QualifiedName;

/**
 * The xsi:type attribute, which picks a derived type for an element
 * (see GrammarResolver for the element variants it chooses).
 */
public final class XsiTypeElementDefProvider
{
  private XsiTypeElementDefProvider()
  {
  }

  /** {http://www.w3.org/2001/XMLSchema-instance}type */
  public static final QualifiedName XSI_TYPE_ATTR_NAME =
    QualifiedName.getQualifiedName("http://www.w3.org/2001/XMLSchema-instance", "type");
}
