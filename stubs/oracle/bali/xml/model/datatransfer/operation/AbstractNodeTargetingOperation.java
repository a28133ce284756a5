/* Stand-in for oracle.bali.xml.model.datatransfer.operation.AbstractNodeTargetingOperation: an operation applied to existing nodes (e.g. convert). */
package oracle.bali.xml.model.datatransfer.operation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.w3c.dom.Node;

/** An operation applying data to the node a position targets, rather than inserting at it. */
public abstract class AbstractNodeTargetingOperation extends Operation
{
  /** Creates the operation. */
  protected AbstractNodeTargetingOperation()
  {
  }

  /** Applies the data to a node. */
  protected abstract boolean applyImpl(AbstractModel model, Node targetNode,
                                       TransferDataInfo toDrop, TransactionToken txn)
    throws IOException, XmlCommitException;

  /** The nodes among the candidates the data can be applied to. */
  protected abstract List getApplicableNodesForDataImpl(AbstractModel model,
                                                        List possibleDropTargetNodes,
                                                        TransferDataInfo data);

  @Override
  public List<DomPosition> getApplicablePositions(AbstractModel model, List<DomPosition> candidates,
                                                 TransferDataInfo data)
  {
    List<Node> nodes = new ArrayList<Node>();
    for (DomPosition p : candidates)
    {
      Node n = p.getTargetNode();
      if (n.getNodeType() == Node.ELEMENT_NODE && !nodes.contains(n))
        nodes.add(n);
    }
    List applicable = getApplicableNodesForDataImpl(model, nodes, data);
    List<DomPosition> result = new ArrayList<DomPosition>();
    for (DomPosition p : candidates)
    {
      if (applicable != null && applicable.contains(p.getTargetNode()))
        result.add(p);
    }
    return result;
  }

  @Override
  public boolean apply(AbstractModel model, DomPosition position, TransferDataInfo data,
                       TransactionToken token)
    throws IOException, XmlCommitException
  {
    return applyImpl(model, position.getTargetNode(), data, token);
  }
}
