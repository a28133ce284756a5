/* Stand-in (skeleton): oracle.bali.xml.grammar.ComplexType, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class ComplexType extends Type
{
  public ComplexType()
  {
  }
  public Wildcard getAttributeWildcard()
  {
    throw new UnsupportedOperationException("ComplexType.getAttributeWildcard");
  }
}
