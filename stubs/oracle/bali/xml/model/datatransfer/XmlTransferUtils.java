/* Stand-in for oracle.bali.xml.model.datatransfer.XmlTransferUtils: makes and reads transferables of XML keys and nodes. */
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.impl.XmlWriter;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.datatransfer.ExtendedTransferable;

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

  private XmlTransferUtils()
  {
  }

  /** A transferable of a key (for inserting it by drag and drop). */
  public static ExtendedTransferable createXmlKeyTransferable(AbstractModel model, XmlKey key)
  {
    String name = (model != null) ? model.getXmlMetadataResolver().getShortDisplayName(key) :
      key.getLocalName();
    return new XmlTransferable()
      .add(FLAVOR_XMLKEY, key)
      .add(DataFlavor.stringFlavor, name);
  }

  /** A transferable of copies of nodes (taken now) and their XML text. */
  public static ExtendedTransferable createNodeTransferable(AbstractModel model,
                                                            Collection<? extends Node> nodes)
  {
    NodeData data = new NodeData(model, nodes);
    return new XmlTransferable()
      .add(FLAVOR_NODES, data)
      .add(DataFlavor.stringFlavor, data.getText());
  }

  /** Wraps any transferable as an ExtendedTransferable (null stays null). */
  public static ExtendedTransferable asExtended(final Transferable t)
  {
    if (t == null || t instanceof ExtendedTransferable)
      return (ExtendedTransferable) t;
    XmlTransferable x = new XmlTransferable();
    for (DataFlavor f : t.getTransferDataFlavors())
    {
      try
      {
        x.add(f, t.getTransferData(f));
      }
      catch (Exception e)
      {
        // flavor not available now: skip it
      }
    }
    return x;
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
    NodeData(AbstractModel source, Collection<? extends Node> nodes)
    {
      _source = source;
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

    /** The model the nodes were copied from. */
    public AbstractModel getSourceModel()
    {
      return _source;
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

    private final AbstractModel _source;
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
