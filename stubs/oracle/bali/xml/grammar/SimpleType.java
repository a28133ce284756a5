/* Stand-in (skeleton): oracle.bali.xml.grammar.SimpleType, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class SimpleType extends Type
{
  public SimpleType()
  {
  }
  public SimpleType getListItemType()
  {
    throw new UnsupportedOperationException("SimpleType.getListItemType");
  }
  public String getName()
  {
    throw new UnsupportedOperationException("SimpleType.getName");
  }
  public int getVariety()
  {
    throw new UnsupportedOperationException("SimpleType.getVariety");
  }
}
