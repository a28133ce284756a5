/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.AbstractNodeTargetingOperation, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;


public class AbstractNodeTargetingOperation
{
  public AbstractNodeTargetingOperation()
  {
  }
}
