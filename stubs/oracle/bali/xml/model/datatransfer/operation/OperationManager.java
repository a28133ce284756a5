/* Stand-in for oracle.bali.xml.model.datatransfer.operation.OperationManager: the operations of a context (built-in plus registered factories). */
package oracle.bali.xml.model.datatransfer.operation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.ExtendedTransferable;

/**
 * The operations a context can apply transferred data with: inserting an
 * XmlKey, moving or copying nodes, inserting XML text, and those of the
 * registered factories.
 */
public class OperationManager
{
  /** Creates the manager. */
  public OperationManager()
  {
  }

  /** Registers a factory. */
  public void registerOperationFactory(OperationFactory factory)
  {
    if (factory != null && !_factories.contains(factory))
      _factories.add(factory);
  }

  /** The operations for transferred data. */
  public List<Operation> getOperations(XmlContext context, ExtendedTransferable data)
  {
    List<Operation> ops = new ArrayList<Operation>(BuiltInOperations.all());
    for (OperationFactory f : _factories)
    {
      List list = f.createRelevantOperations(context, data);
      if (list == null)
        continue;
      for (Object o : list)
      {
        if (o instanceof Operation)
          ops.add((Operation) o);
      }
    }
    return ops;
  }

  private final List<OperationFactory> _factories = new CopyOnWriteArrayList<OperationFactory>();
}
