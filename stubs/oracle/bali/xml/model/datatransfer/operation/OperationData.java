/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.OperationData, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;

public class OperationData
{
  public int getSuitabilityRank()
  {
    throw new UnsupportedOperationException();
  }
}
