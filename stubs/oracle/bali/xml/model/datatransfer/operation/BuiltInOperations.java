/* Part of the stand-in XML model framework: the operations every context has (insert key, move/copy nodes, insert text). */
package oracle.bali.xml.model.datatransfer.operation;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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

  /** Inserts the node of a dropped XmlKey (palette drags are MOVE drags, so every action is served). */
  static final class InsertXmlKey extends Operation
  {
    @Override
    protected DataFlavor getRequiredDataFlavor()
    {
      return XmlTransferUtils.FLAVOR_XMLKEY;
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
    public String getDisplayName(AbstractModel model, TransferDataInfo info)
    {
      Object d = (info == null) ? null : info.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION);
      return model.getTranslatedString("OPERATION.INSERT", d == null ? "" : d);
    }

    @Override
    public String getTransactionName(AbstractModel model, TransferDataInfo info)
    {
      Object d = (info == null) ? null : info.getMetadata(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION);
      return model.getTranslatedString("INSERT_TRANSACTION_NAME", d == null ? "" : d);
    }

    @Override
    public float getSuitabilityRank()
    {
      return 1.0f;
    }

    @Override
    public int getSupportedActions()
    {
      return DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK;
    }

    @Override
    public List<DomPosition> getApplicablePositions(AbstractModel model, List<DomPosition> candidates,
                                                   TransferDataInfo data)
    {
      XmlKey key = (XmlKey) fetch(data);
      List<DomPosition> result = new ArrayList<DomPosition>();
      if (key == null)
        return result;
      XmlMetadataResolver r = model.getXmlMetadataResolver();
      for (DomPosition p : candidates)
      {
        if (r.canInsertKey(p, key))
          result.add(p);
      }
      return result;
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
  static class CopyNodes extends Operation
  {
    @Override
    protected DataFlavor getRequiredDataFlavor()
    {
      return XmlTransferUtils.FLAVOR_NODES;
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
    public String getDisplayName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString("OPERATION.COPY");
    }

    @Override
    public String getTransactionName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString("PASTE_TRANSACTION_NAME");
    }

    @Override
    public float getSuitabilityRank()
    {
      return 0.95f;
    }

    @Override
    public int getSupportedActions()
    {
      return DnDConstants.ACTION_COPY;
    }

    @Override
    public List<DomPosition> getApplicablePositions(AbstractModel model, List<DomPosition> candidates,
                                                   TransferDataInfo data)
    {
      XmlTransferUtils.NodeData nodes = (XmlTransferUtils.NodeData) fetch(data);
      List<DomPosition> result = new ArrayList<DomPosition>();
      if (nodes == null)
        return result;
      XmlMetadataResolver r = model.getXmlMetadataResolver();
      for (DomPosition p : candidates)
      {
        if (_accepts(p, nodes) && r.canInsertNodes(p, nodes.getOriginals()))
          result.add(p);
      }
      return result;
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
    public String getDisplayName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString("OPERATION.MOVE");
    }

    @Override
    public String getTransactionName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString("MOVE_TRANSACTION_NAME");
    }

    @Override
    public float getSuitabilityRank()
    {
      return 1.0f;
    }

    @Override
    public int getSupportedActions()
    {
      return DnDConstants.ACTION_MOVE;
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
  static final class InsertText extends Operation
  {
    @Override
    protected DataFlavor getRequiredDataFlavor()
    {
      return DataFlavor.stringFlavor;
    }

    @Override
    public String getDisplayName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString("OPERATION.COPY");
    }

    @Override
    public String getTransactionName(AbstractModel model, TransferDataInfo info)
    {
      return model.getTranslatedString("PASTE_TRANSACTION_NAME");
    }

    @Override
    public float getSuitabilityRank()
    {
      return 0.5f;
    }

    @Override
    public int getSupportedActions()
    {
      return DnDConstants.ACTION_COPY;
    }

    @Override
    public List<DomPosition> getApplicablePositions(AbstractModel model, List<DomPosition> candidates,
                                                   TransferDataInfo data)
    {
      Object text = fetch(data);
      List<DomPosition> result = new ArrayList<DomPosition>();
      if (!(text instanceof String) || ((String) text).trim().isEmpty())
        return result;
      List<Node> nodes = _parse((String) text, new XMLDOMImplementation().createEmptyDocument());
      XmlMetadataResolver r = model.getXmlMetadataResolver();
      for (DomPosition p : candidates)
      {
        if (r.canInsertNodes(p, nodes))
          result.add(p);
      }
      return result;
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
