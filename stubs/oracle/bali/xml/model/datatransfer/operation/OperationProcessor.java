/* Stand-in for oracle.bali.xml.model.datatransfer.operation.OperationProcessor: finds and applies the operations for transferred data at positions. */
package oracle.bali.xml.model.datatransfer.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.ExtendedTransferable;

/**
 * Works out, for a transferable and candidate positions, which operations of
 * the context apply (best rank first) and at which positions, and applies the
 * best one. The action mask selects operations by DnD action; -1 allows every
 * operation, including menu-only ones.
 */
public class OperationProcessor
{
  /** Creates a processor for a model (or view). */
  public OperationProcessor(AbstractModel model)
  {
    _model = model;
  }

  /** Sets the transferred data. */
  public void setTransferable(ExtendedTransferable transferable)
  {
    _transferable = transferable;
    _results.clear();
  }

  /** False makes every operation unsupported (read-only targets). */
  public void setEditable(boolean editable)
  {
    _editable = editable;
  }

  /** The DnD actions to consider (DnDConstants); -1 = all operations. */
  public void setActionMask(int mask)
  {
    _mask = mask;
  }

  /** Recomputes the supported operations for candidate positions (DomPositions, best first). */
  public void update(List positions)
  {
    _results.clear();
    _rejected = false;
    if (_transferable == null || positions == null || positions.isEmpty())
      return;
    if (!_editable || _model.getDocument() == null)
    {
      _rejected = true;
      return;
    }
    List<DomPosition> candidates = new ArrayList<DomPosition>();
    for (Object o : positions)
    {
      if (o instanceof DomPosition && _model.isInModelDocumentHierarchy(((DomPosition) o).getTargetNode()))
        candidates.add((DomPosition) o);
    }
    XmlContext context = _model.getContext();
    if (context == null)
      return;
    List<Operation> ops = context.getOperationManager().getOperations(context, _transferable);
    ops.sort((a, b) -> Float.compare(b.getSuitabilityRank(), a.getSuitabilityRank()));
    for (Operation op : ops)
    {
      if (_mask != -1 && (op.getSupportedActions() & _mask) == 0)
        continue;
      OperationData data = op.createData(_model, _transferable);
      if (data == null)
        continue;
      List<DomPosition> at = op.getApplicablePositions(_model, candidates, data.getTransferDataInfo());
      if (at.isEmpty())
        continue;
      List<DataAndPositions> list = new ArrayList<DataAndPositions>();
      list.add(new DataAndPositions(data, at));
      _results.put(op, list);
    }
  }

  /** True when some operation applies. */
  public boolean hasSupportedOperation()
  {
    return !_results.isEmpty();
  }

  /** True when the data was refused outright (not editable): no other action should be tried. */
  public boolean wasExplicitlyRejected()
  {
    return _rejected;
  }

  /** The applying operations, best first. */
  public Iterator getSupportedOperations()
  {
    return new ArrayList<Operation>(_results.keySet()).iterator();
  }

  /** The data and positions of an operation (DataAndPositions, best first). */
  public List getListOfDataAndPositions(Operation op)
  {
    List<DataAndPositions> list = _results.get(op);
    return (list == null) ? Collections.emptyList() : list;
  }

  /** The first position of the best operation, or null. */
  public DomPosition getRepresentativeOperationPosition()
  {
    if (_results.isEmpty())
      return null;
    return _results.values().iterator().next().get(0).getPositions().get(0);
  }

  /** True when the two best operations rank the same. */
  public boolean hasMoreThanOneOperationWithHighestRank()
  {
    if (_results.size() < 2)
      return false;
    Iterator<Operation> it = _results.keySet().iterator();
    return it.next().getSuitabilityRank() == it.next().getSuitabilityRank();
  }

  /** Applies the best operation with its best data at its best position, in one transaction. */
  public boolean forceSimpleApply(Object token)
    throws XmlCommitException
  {
    if (_results.isEmpty())
      return false;
    Map.Entry<Operation, List<DataAndPositions>> best = _results.entrySet().iterator().next();
    DataAndPositions dp = best.getValue().get(0);
    return best.getKey().applyInTransaction(_model, dp.getPositions().get(0),
                                            dp.getData().getTransferDataInfo(),
                                            (token instanceof TransactionToken) ? (TransactionToken) token : null);
  }

  @Override
  public String toString()
  {
    return "OperationProcessor" + _results.keySet();
  }

  private final AbstractModel _model;
  private final Map<Operation, List<DataAndPositions>> _results =
    new LinkedHashMap<Operation, List<DataAndPositions>>();
  private ExtendedTransferable _transferable;
  private boolean _editable = true;
  private boolean _rejected;
  private int _mask = -1;
}
