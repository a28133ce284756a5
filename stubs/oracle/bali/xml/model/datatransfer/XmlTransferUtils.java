/* Stand-in for oracle.bali.xml.model.datatransfer.XmlTransferUtils: makes and reads transferables of XML keys and nodes. */
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.impl.XmlWriter;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;

import oracle.xml.parser.v2.XMLDOMImplementation;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Transferables of the XML model: {@link #FLAVOR_XMLKEY} carries an XmlKey
 * (palette drags), {@link #FLAVOR_NODES} carries {@link NodeData} (copied or
 * dragged nodes); both also carry the XML text as a string.
 */
public final class XmlTransferUtils
{
  /** The flavor of an XmlKey. */
  public static final DataFlavor FLAVOR_XMLKEY =
    _localFlavor(XmlKey.class, "XML Key");
  /** The flavor of copied nodes (a {@link NodeData}). */
  public static final DataFlavor FLAVOR_NODES =
    _localFlavor(NodeData.class, "XML Nodes");
  /** The flavor of a plain List of DOM nodes (as GUI drag sources offer them). */
  public static final DataFlavor FLAVOR_NODE_LIST =
    _localFlavor(List.class, "XML nodes");

  private XmlTransferUtils()
  {
  }

  /** A transferable of a key (for inserting it by drag and drop). */
  public static ExtendedTransferable createXmlKeyTransferable(AbstractModel model, XmlKey key)
  {
    String name = (model != null) ? model.getXmlMetadataResolver().getShortDisplayName(key) :
      key.getLocalName();
    Map<Object, Object> meta = Collections.<Object, Object>singletonMap(
      TransferDataInfo.METADATA_MEDIUM_DESCRIPTION, name);
    AugmentableTransferable t = TransferUtils.createTransferable();
    t.augment(FLAVOR_XMLKEY, key, 1.0f, meta);
    t.augment(DataFlavor.stringFlavor, name, 0.1f, meta);
    return t;
  }

  /** A transferable of copies of nodes (taken now) and their XML text. */
  public static ExtendedTransferable createNodeTransferable(Collection<? extends Node> nodes)
  {
    NodeData data = new NodeData(nodes);
    AugmentableTransferable t = TransferUtils.createTransferable();
    t.augment(FLAVOR_NODES, data, 1.0f, null);
    t.augment(DataFlavor.stringFlavor, data.getText(), 0.5f, null);
    return t;
  }

  /** Wraps any transferable as an ExtendedTransferable (null stays null). */
  public static ExtendedTransferable asExtended(Transferable t)
  {
    return TransferUtils.getExtendedTransferable(t);
  }

  /**
   * The nodes a transferable carries as NodeData: its FLAVOR_NODES data, or
   * a NodeData made from its FLAVOR_NODE_LIST list; null when it has neither.
   */
  public static NodeData getNodeData(Transferable t)
  {
    try
    {
      if (t == null)
        return null;
      if (t.isDataFlavorSupported(FLAVOR_NODES))
        return (NodeData) t.getTransferData(FLAVOR_NODES);
      if (t.isDataFlavorSupported(FLAVOR_NODE_LIST))
      {
        List<Node> nodes = new ArrayList<Node>();
        for (Object o : (List<?>) t.getTransferData(FLAVOR_NODE_LIST))
        {
          if (o instanceof Node)
            nodes.add((Node) o);
        }
        return new NodeData(nodes);
      }
    }
    catch (Exception e)
    {
      return null;
    }
    return null;
  }

  /** The transaction token of a transfer. */
  public static TransactionToken getTransactionToken(ExtendedTransferable t)
    throws IOException, XmlCommitException
  {
    return new TransactionToken(null);
  }

  /** Copies of nodes kept in a private document, with their source model. */
  public static final class NodeData
  {
    NodeData(Collection<? extends Node> nodes)
    {
      _originals = Collections.unmodifiableList(new ArrayList<Node>(nodes));
      Document holder = new XMLDOMImplementation().createEmptyDocument();
      List<Node> copies = new ArrayList<Node>();
      StringBuilder b = new StringBuilder();
      for (Node n : nodes)
      {
        if (n.getNodeType() == Node.DOCUMENT_NODE || n.getNodeType() == Node.ATTRIBUTE_NODE)
          continue;
        copies.add(holder.importNode(n, true));
        XmlWriter.write(n, b);
      }
      _copies = Collections.unmodifiableList(copies);
      _text = b.toString();
    }

    /** The copied nodes themselves. */
    public List<Node> getOriginals()
    {
      return _originals;
    }

    /** The XML text of the nodes. */
    public String getText()
    {
      return _text;
    }

    /** Fresh copies of the nodes for a document. */
    public List<Node> createCopies(Document doc)
    {
      List<Node> list = new ArrayList<Node>();
      for (Node n : _copies)
        list.add(doc.importNode(n, true));
      return list;
    }

    private final List<Node> _originals;
    private final List<Node> _copies;
    private final String _text;
  }

  private static DataFlavor _localFlavor(Class<?> c, String name)
  {
    try
    {
      return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + c.getName(),
                            name, XmlTransferUtils.class.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
