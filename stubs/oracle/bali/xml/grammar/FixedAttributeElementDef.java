/* Stand-in (skeleton): oracle.bali.xml.grammar.FixedAttributeElementDef, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class FixedAttributeElementDef extends ElementDef
{
  public FixedAttributeElementDef()
  {
  }
}
