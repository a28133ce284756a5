/* Stand-in (skeleton): oracle.bali.xml.model.datatransfer.operation.OperationFactory, written from how this project calls it. */
package oracle.bali.xml.model.datatransfer.operation;


public interface OperationFactory
{
}
