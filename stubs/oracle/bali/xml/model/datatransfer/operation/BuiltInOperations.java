/* Part of the stand-in XML model framework: the operations every context has (insert key, move/copy nodes, insert text). */
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import oracle.bali.xml.dom.impl.DomTreeBuilder;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;

import oracle.xml.parser.v2.XMLDOMImplementation;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** The built-in operations. */
final class BuiltInOperations
{
  private BuiltInOperations()
  {
  }

  static List<Operation> all()
  {
    return _ALL;
  }

  /**
   * An operation of one flavor with its names (bundle keys, given the data's
   * description), rank and DnD actions, applicable where its test of the
   * data accepts a position.
   */
  private abstract static class BuiltIn extends Operation
  {
    BuiltIn(DataFlavor flavor, String displayKey, String transactionKey, float rank, int actions)
    {
      _flavor = flavor;
      _displayKey = displayKey;
      _transactionKey = transactionKey;
      _rank = rank;
      _actions = actions;
    }

    @Override
    protected DataFlavor getRequiredDataFlavor()
    {
      return _flavor;
    }

    @Override
    public String getDisplayName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString(_displayKey, _description(info));
    }

    @Override
    public String getTransactionName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString(_transactionKey, _description(info));
    }

    @Override
    public float getSuitabilityRank()
    {
      return _rank;
    }

    @Override
    public int getSupportedActions()
    {
      return _actions;
    }

    @Override
    public List<DomPosition> getApplicablePositions(AbstractModel model, List<DomPosition> candidates,
                                                   TransferDataInfo data)
    {
      List<DomPosition> result = new ArrayList<DomPosition>();
      Predicate<DomPosition> test = accepter(model, fetch(data));
      for (DomPosition p : candidates)
      {
        if (test != null && test.test(p))
          result.add(p);
      }
      return result;
    }

    /** The test of positions for the data, or null when the data cannot be applied. */
    abstract Predicate<DomPosition> accepter(AbstractModel model, Object data);

    private static Object _description(TransferDataInfo info)
    {
      Object d = (info == null) ? null : info.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION);
      return (d == null) ? "" : d;
    }

    private final DataFlavor _flavor;
    private final String _displayKey;
    private final String _transactionKey;
    private final float _rank;
    private final int _actions;
  }

  /** Inserts the node of a dropped XmlKey (palette drags are MOVE drags, so every action is served). */
  static final class InsertXmlKey extends BuiltIn
  {
    InsertXmlKey()
    {
      super(XmlTransferUtils.FLAVOR_XMLKEY, "OPERATION.INSERT", "INSERT_TRANSACTION_NAME", 1.0f,
            DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK);
    }

    @Override
    protected String describe(AbstractModel model, ExtendedTransferable t)
    {
      try
      {
        XmlKey key = (XmlKey) t.getTransferData(XmlTransferUtils.FLAVOR_XMLKEY);
        return model.getXmlMetadataResolver().getShortDisplayName(key);
      }
      catch (Exception e)
      {
        return null;
      }
    }

    @Override
    Predicate<DomPosition> accepter(AbstractModel model, Object data)
    {
      if (!(data instanceof XmlKey))
        return null;
      XmlMetadataResolver r = model.getXmlMetadataResolver();
      return p -> r.canInsertKey(p, (XmlKey) data);
    }

    @Override
    public boolean apply(AbstractModel model, DomPosition position, TransferDataInfo data,
                         TransactionToken token)
      throws XmlCommitException
    {
      return model.insertXmlKey((XmlKey) fetch(data), position) != null;
    }
  }

  /** Inserts copies of dropped or pasted nodes (FLAVOR_NODES, or a FLAVOR_NODE_LIST list). */
  static class CopyNodes extends BuiltIn
  {
    CopyNodes()
    {
      this("OPERATION.COPY", "PASTE_TRANSACTION_NAME", 0.95f, DnDConstants.ACTION_COPY);
    }

    CopyNodes(String displayKey, String transactionKey, float rank, int actions)
    {
      super(XmlTransferUtils.FLAVOR_NODES, displayKey, transactionKey, rank, actions);
    }

    @Override
    public OperationData createData(AbstractModel model, ExtendedTransferable t)
    {
      XmlTransferUtils.NodeData nodes = XmlTransferUtils.getNodeData(t);
      if (nodes == null)
        return null;
      AugmentableTransferable a = new AugmentableTransferable();
      a.augment(XmlTransferUtils.FLAVOR_NODES, nodes, getSuitabilityRank(), null);
      return new OperationData(a.getTransferDataInfo(XmlTransferUtils.FLAVOR_NODES),
                               getSuitabilityRank());
    }

    @Override
    Predicate<DomPosition> accepter(AbstractModel model, Object data)
    {
      if (!(data instanceof XmlTransferUtils.NodeData))
        return null;
      XmlTransferUtils.NodeData nodes = (XmlTransferUtils.NodeData) data;
      XmlMetadataResolver r = model.getXmlMetadataResolver();
      return p -> _accepts(p, nodes) && r.canInsertNodes(p, nodes.getOriginals());
    }

    boolean _accepts(DomPosition p, XmlTransferUtils.NodeData nodes)
    {
      return true;
    }

    @Override
    public boolean apply(AbstractModel model, DomPosition position, TransferDataInfo data,
                         TransactionToken token)
      throws XmlCommitException
    {
      XmlTransferUtils.NodeData nodes = (XmlTransferUtils.NodeData) fetch(data);
      if (nodes == null)
        return false;
      return _insertAll(model, position, nodes.createCopies(model.getDocument()));
    }
  }

  /**
   * Moves dragged nodes to the drop position: inserts copies and, in the same
   * transaction, deletes the originals that are in this model's document
   * (the drag source removes those of other documents).
   */
  static final class MoveNodes extends CopyNodes
  {
    MoveNodes()
    {
      super("OPERATION.MOVE", "MOVE_TRANSACTION_NAME", 1.0f, DnDConstants.ACTION_MOVE);
    }

    @Override
    public boolean apply(AbstractModel model, DomPosition position, TransferDataInfo data,
                         TransactionToken token)
      throws XmlCommitException
    {
      if (!super.apply(model, position, data, token))
        return false;
      List<Node> here = new ArrayList<Node>();
      for (Node n : ((XmlTransferUtils.NodeData) fetch(data)).getOriginals())
      {
        if (model.isInModelDocumentHierarchy(n))
          here.add(n);
      }
      if (!here.isEmpty())
        model.deleteNodes(getTransactionName(model, data), here, false);
      return true;
    }

    @Override
    boolean _accepts(DomPosition p, XmlTransferUtils.NodeData nodes)
    {
      Node container = p.getDomParent();
      for (Node n : nodes.getOriginals())
      {
        if (DomUtils.isAncestorOrSelf(n, container) || p.getTargetNode() == n)
          return false;
      }
      return true;
    }
  }

  /** Inserts dropped or pasted XML text. */
  static final class InsertText extends BuiltIn
  {
    InsertText()
    {
      super(DataFlavor.stringFlavor, "OPERATION.COPY", "PASTE_TRANSACTION_NAME", 0.5f,
            DnDConstants.ACTION_COPY);
    }

    @Override
    Predicate<DomPosition> accepter(AbstractModel model, Object data)
    {
      if (!(data instanceof String) || ((String) data).trim().isEmpty())
        return null;
      List<Node> nodes = _parse((String) data, new XMLDOMImplementation().createEmptyDocument());
      XmlMetadataResolver r = model.getXmlMetadataResolver();
      return p -> r.canInsertNodes(p, nodes);
    }

    @Override
    public boolean apply(AbstractModel model, DomPosition position, TransferDataInfo data,
                         TransactionToken token)
      throws XmlCommitException
    {
      Object text = fetch(data);
      if (!(text instanceof String))
        return false;
      return _insertAll(model, position, _parse((String) text, model.getDocument()));
    }

    /** The nodes of an XML fragment (plain text gives one text node). */
    private static List<Node> _parse(String text, Document target)
    {
      Document tmp = new XMLDOMImplementation().createEmptyDocument();
      String wrapped = "<fragment>" + text + "</fragment>";
      Map<Node, int[]> off = DomTreeBuilder.build(tmp, wrapped);
      List<Node> list = new ArrayList<Node>();
      Node root = tmp.getDocumentElement();
      if (root == null || off.isEmpty())
        return Collections.<Node>singletonList(target.createTextNode(text));
      for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling())
        list.add(target.importNode(c, true));
      return list;
    }
  }

  static boolean _insertAll(AbstractModel model, DomPosition position, List<Node> nodes)
    throws XmlCommitException
  {
    if (nodes.isEmpty())
      return false;
    Node parent = position.getDomParent();
    Node before = position.getInsertBeforeNode();
    for (Node n : nodes)
      parent.insertBefore(n, before);
    model.getSelection().set(nodes);
    return true;
  }

  private static final List<Operation> _ALL = Collections.unmodifiableList(Arrays.<Operation>asList(
    new InsertXmlKey(), new MoveNodes(), new CopyNodes(), new InsertText()));
}
