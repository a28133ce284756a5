/* Stand-in for oracle.bali.xml.model.AbstractModel: what XmlModel and its XmlViews share (locks, document, selection, editing). */
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.message.XmlModelMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A model of one XML document: the base {@link XmlModel} or an
 * {@link XmlView} of it. Everything but the tree traversal, the listeners and
 * the usage is the base model's. Read the DOM only between
 * {@link #acquireReadLock()} and {@link #releaseReadLock()}; change it only
 * inside a transaction task (oracle.bali.xml.model.task).
 */
public abstract class AbstractModel
{
  /** Creates the model. */
  protected AbstractModel()
  {
  }

  /** The base model. */
  public abstract XmlModel getBaseModel();

  /** Takes a read lock (bringing the DOM up to date with edited text first). */
  public void acquireReadLock()
  {
    getBaseModel().acquireReadLock();
  }

  /** Releases a read lock. */
  public void releaseReadLock()
  {
    getBaseModel().releaseReadLock();
  }

  /** The context, or null before XmlContext.setModel. */
  public XmlContext getContext()
  {
    return getBaseModel().getContext();
  }

  /** The DOM model over the context's text, or null. */
  public DomModel getDomModel()
  {
    return getBaseModel().getDomModel();
  }

  /** The DOM document, or null. */
  public Document getDocument()
  {
    DomModel dom = getDomModel();
    return (dom == null) ? null : dom.getDocument();
  }

  /** The selection (shared by the base model and its views). */
  public Selection getSelection()
  {
    return getBaseModel().getSelection();
  }

  /** The metadata resolver. */
  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return getBaseModel().getXmlMetadataResolver();
  }

  /** The key of a node (see XmlMetadataResolver.getNodeXmlKey). */
  public XmlKey getNodeXmlKey(Node node)
  {
    return getXmlMetadataResolver().getNodeXmlKey(node);
  }

  /** True when the text is well-formed XML. */
  public boolean isDocumentValid()
  {
    return getBaseModel().isDocumentValid();
  }

  /** True when the text may not be changed. */
  public boolean isReadOnly()
  {
    return getBaseModel().isReadOnly();
  }

  /** The messages (well-formedness and schema errors) of the document. */
  public List<XmlModelMessage> getMessages()
  {
    return getBaseModel().getMessages();
  }

  /** The logger. */
  public Logger getLogger()
  {
    XmlContext c = getContext();
    return (c != null) ? c.getLogger() : Logger.getLogger("oracle.bali.xml.model");
  }

  /** A string of the context bundle (the key itself when missing). */
  public String getTranslatedString(String key)
  {
    XmlContext c = getContext();
    return (c != null) ? c.getTranslatedString(key) : key;
  }

  /** A formatted string of the context bundle ({0}, {1} ... replaced by the arguments). */
  public String getTranslatedString(String key, Object... args)
  {
    XmlContext c = getContext();
    return (c != null) ? c.getTranslatedString(key, args) : key;
  }

  /** The traversal this model shows the DOM with. */
  public TreeTraversal getTreeTraversal()
  {
    return DocumentTreeTraversal.INSTANCE;
  }

  /** True when the node is (still) in the model's document. */
  public boolean isInModelDocumentHierarchy(Node node)
  {
    return getBaseModel().isInModelDocumentHierarchy(node);
  }

  /** The node itself when in the document, else the node a re-parse put in its place, or null. */
  public Node remapNode(Node node)
  {
    return getBaseModel().remapNode(node);
  }

  /**
   * Maps a list of nodes from the document down to a node (as a tree path
   * holds them) to the current node: the last node when still in the
   * document, else the node at the same place in the current tree.
   */
  public Node remapNode(List<?> ancestors)
  {
    if (ancestors == null || ancestors.isEmpty())
      return null;
    Object last = ancestors.get(ancestors.size() - 1);
    if (last instanceof Node && isInModelDocumentHierarchy((Node) last))
      return (Node) last;
    Node current = getDocument();
    TreeTraversal t = getTreeTraversal();
    for (Object o : ancestors)
    {
      if (!(o instanceof Node) || ((Node) o).getNodeType() == Node.DOCUMENT_NODE)
        continue;
      Node wanted = (Node) o;
      Node next = null;
      if (isInModelDocumentHierarchy(wanted) && t.getParentNode(wanted) == current)
        next = wanted;
      else
      {
        Node repl = remapNode(wanted);
        if (repl != null && t.getParentNode(repl) == current)
          next = repl;
        for (Node c = t.getFirstChild(current); next == null && c != null; c = t.getNextSibling(c))
        {
          if (oracle.bali.xml.dom.util.DomUtils.isSameName(c, wanted))
            next = c;
        }
      }
      if (next == null)
        return null;
      current = next;
    }
    return current;
  }

  /** The extra context menu items (insertion menus) of a position, from the context. */
  public List<?> getExtraContextMenus(DomPosition pos)
  {
    XmlContext c = getContext();
    if (c == null || pos == null || getViewForMenus() == null)
      return Collections.emptyList();
    List<?> list = c.getDefaultExtraContextMenus(getViewForMenus(), pos);
    return (list == null) ? Collections.emptyList() : list;
  }

  /** Deletes nodes in one transaction of the given name. */
  public void deleteNodes(String transactionName, List<? extends Node> nodes,
                          boolean selectNeighbour)
    throws XmlCommitException
  {
    getBaseModel().deleteNodes(this, transactionName, nodes, selectNeighbour);
  }

  /** Inserts a node at a position (in the current transaction, or a new one). */
  public void insertNode(Node node, DomPosition pos)
  {
    getBaseModel().insertNode(this, node, pos);
  }

  /**
   * Creates the node of a key (through the context's default node creator
   * when it has one) and inserts it at a position, in one transaction.
   * @return the new node, or null when the creator was cancelled
   * @throws XmlCommitException when the grammar does not allow the key at the position
   */
  public Node insertXmlKey(XmlKey key, DomPosition pos)
    throws XmlCommitException
  {
    return getBaseModel().insertXmlKey(this, key, pos);
  }

  XmlView getViewForMenus()
  {
    return (this instanceof XmlView) ? (XmlView) this : null;
  }
}
