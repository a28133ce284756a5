/* Stand-in (skeleton): oracle.bali.xml.grammar.Type, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class Type
{
  public Type()
  {
  }
  public int getVariety()
  {
    throw new UnsupportedOperationException("Type.getVariety");
  }
}
