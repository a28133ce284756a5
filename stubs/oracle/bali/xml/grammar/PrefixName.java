/* Stand-in (skeleton): oracle.bali.xml.grammar.PrefixName, written from how this project calls it. */
package oracle.bali.xml.grammar;


public class PrefixName
{
  public PrefixName()
  {
  }
  public String getName()
  {
    throw new UnsupportedOperationException("PrefixName.getName");
  }
  public String getPrefix()
  {
    throw new UnsupportedOperationException("PrefixName.getPrefix");
  }
  public String getPrefixName()
  {
    throw new UnsupportedOperationException("PrefixName.getPrefixName");
  }
  public static PrefixName getPrefixName(String a0)
  {
    throw new UnsupportedOperationException("PrefixName.getPrefixName");
  }
  public static PrefixName getPrefixName(String a0, String a1)
  {
    throw new UnsupportedOperationException("PrefixName.getPrefixName");
  }
}
