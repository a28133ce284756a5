/* Stand-in for oracle.bali.xml.model.datatransfer.operation.OperationFactory: supplies operations for transferred data. */
package oracle.bali.xml.model.datatransfer.operation;

import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.ExtendedTransferable;

/** Supplies the operations that might apply transferred data. */
public interface OperationFactory
{
  /** The operations for the data (Operation objects). */
  List createRelevantOperations(XmlContext xmlContext, ExtendedTransferable data);
}
