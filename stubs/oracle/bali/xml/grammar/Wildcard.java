/* Stand-in (skeleton): oracle.bali.xml.grammar.Wildcard, written from how this project calls it. */
package oracle.bali.xml.grammar;

import java.util.List;

public class Wildcard
{
  public Wildcard()
  {
  }
  public Object getNamePattern()
  {
    throw new UnsupportedOperationException("Wildcard.getNamePattern");
  }
  public List getNamespaceConstraintList()
  {
    throw new UnsupportedOperationException("Wildcard.getNamespaceConstraintList");
  }
  public int getProcessingRule()
  {
    throw new UnsupportedOperationException("Wildcard.getProcessingRule");
  }
  public Object getTargetNamespace()
  {
    throw new UnsupportedOperationException("Wildcard.getTargetNamespace");
  }
  public int getVariety()
  {
    throw new UnsupportedOperationException("Wildcard.getVariety");
  }
}
