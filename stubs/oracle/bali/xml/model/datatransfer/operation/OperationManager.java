/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.OperationManager, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;

public class OperationManager
{
  public void registerOperationFactory(OperationFactory factory)
  {
    throw new UnsupportedOperationException();
  }
}
