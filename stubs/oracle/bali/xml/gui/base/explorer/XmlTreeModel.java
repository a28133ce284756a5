/* Stand-in for oracle.bali.xml.gui.base.explorer.XmlTreeModel (the explorer's Swing TreeModel over an XmlView's DOM). */
package oracle.bali.xml.gui.base.explorer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.base.BaseGuiUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

/**
 * A TreeModel whose root is the view's Document and whose children are those
 * of the view's tree traversal. When the model has messages, the root gets an
 * extra last child, the {@link ErrorsFolder}, whose children are the messages
 * (Issues). The children of each node are a snapshot taken on first use and
 * renewed by {@link #update(XmlModelEvent)}, which fires the TreeModelEvents,
 * so the tree never sees the DOM change under it between two events.
 */
public class XmlTreeModel implements TreeModel
{
  /**
   * Creates the model for a view.
   * @param view the view whose document is shown
   * @param errorsFolderLabel the text of the errors folder row
   */
  public XmlTreeModel(XmlView view, String errorsFolderLabel)
  {
    _view = view;
    _errorsFolder = new ErrorsFolder(errorsFolderLabel);
  }

  /** Returns the view whose document this model shows. */
  public XmlView getView()
  {
    return _view;
  }

  /**
   * Returns the Nodes of a tree path, root (Document) first, for
   * {@code XmlView.remapNode(List)}; rows that are not Nodes are left out.
   */
  public static List getAncestorNodeListFromPath(XmlView view, TreePath path)
  {
    List<Node> list = new ArrayList<Node>();
    if (path != null)
    {
      for (Object o : path.getPath())
      {
        if (o instanceof Node)
          list.add((Node)o);
      }
    }
    return list;
  }

  /** Returns the path of the errors folder, or null when it is not in the tree. */
  public TreePath getErrorsFolderTreePathIfVisible()
  {
    Object root = getRoot();
    if (root == null || _getMessages().isEmpty())
      return null;
    return new TreePath(new Object[] { root, _errorsFolder });
  }

  /**
   * Returns the tree path of a node of the view's document, or null when the
   * node is not shown by the tree (detached, an attribute, filtered out).
   */
  public TreePath getPathForDomElement(Node node)
  {
    Object root = getRoot();
    if (node == null || root == null)
      return null;
    LinkedList<Object> path = new LinkedList<Object>();
    _view.acquireReadLock();
    try
    {
      TreeTraversal traversal = _view.getTreeTraversal();
      for (Node n = node; n != null; n = traversal.getParentNode(n))
      {
        path.addFirst(n);
        if (n == root)
          break;
      }
    }
    finally
    {
      _view.releaseReadLock();
    }
    if (path.getFirst() != root)
      return null;
    // every step must be a row of the (snapshot) tree
    Object parent = null;
    for (Object o : path)
    {
      if (parent != null && _indexOf(_getChildren(parent), o) < 0)
        return null;
      parent = o;
    }
    return new TreePath(path.toArray());
  }

  /** Returns the DOM node of a path's last row, or null (no path, message rows, folder). */
  public Node pathToSourceDom(TreePath path)
  {
    if (path == null)
      return null;
    Object last = path.getLastPathComponent();
    return (last instanceof Node) ? (Node)last : null;
  }

  /**
   * Marks a node the tree must no longer ask the DOM about (it is being
   * removed): until the next update it has no children and no index.
   */
  public void addNodeToEvade(Node node)
  {
    if (node != null)
      _evade.put(node, Boolean.TRUE);
  }

  /**
   * Brings the snapshot up to date after a model event and fires the
   * matching TreeModelEvents: structure changed below the event's change
   * root for DOM changes (at the root when the document or the presence of
   * the errors folder changed), inserted/removed for the folder, structure
   * changed of the folder when only the messages changed.
   */
  public void update(XmlModelEvent event)
  {
    Object oldRoot = _root;
    List<Object> oldMessages = _getMessages();
    Object newRoot;
    List<Object> newMessages;
    _view.acquireReadLock();
    try
    {
      newRoot = _view.getDocument();
      newMessages = _fetchMessages();
    }
    finally
    {
      _view.releaseReadLock();
    }
    boolean treeChanged = event.isDomTreeChanged() || event.isDomDocumentChanged();
    boolean messagesChanged = !_sameElements(oldMessages, newMessages);
    boolean folderToggled = oldMessages.isEmpty() != newMessages.isEmpty();
    Node changeRoot = treeChanged ? event.getChangeRoot() : null;
    // path of the change root in the OLD snapshot, where the tree knows it
    TreePath changePath = (changeRoot != null && newRoot == oldRoot) ?
                          getPathForDomElement(changeRoot) : null;
    int oldFolderIndex = (oldRoot != null && !oldMessages.isEmpty()) ?
                         _getChildren(oldRoot).size() - 1 : -1;

    _root = newRoot;
    _rootKnown = true;
    _messages = newMessages;
    if (treeChanged || newRoot != oldRoot)
      _children.clear();
    else if (folderToggled && newRoot != null)
      _children.remove(newRoot);

    try
    {
      if (newRoot != oldRoot)
      {
        _fireStructureChanged(newRoot == null ? null : new TreePath(newRoot));
      }
      else if (newRoot == null)
      {
        // nothing shown
      }
      else if (treeChanged && (folderToggled || changePath == null ||
                               changePath.getPathCount() == 1))
      {
        _fireStructureChanged(new TreePath(newRoot));
      }
      else
      {
        if (treeChanged)
          _fireStructureChanged(changePath);
        if (folderToggled)
        {
          TreePath rootPath = new TreePath(newRoot);
          if (newMessages.isEmpty())
            _fireFolder(rootPath, oldFolderIndex, false);
          else
            _fireFolder(rootPath, _getChildren(newRoot).size() - 1, true);
        }
        else if (messagesChanged)
        {
          _fireStructureChanged(getErrorsFolderTreePathIfVisible());
        }
      }
    }
    finally
    {
      _evade.clear();
    }
  }

  /** Returns the view's Document (the snapshot taken at the last update). */
  @Override
  public Object getRoot()
  {
    if (!_rootKnown)
    {
      _view.acquireReadLock();
      try
      {
        _root = _view.getDocument();
        _rootKnown = true;
      }
      finally
      {
        _view.releaseReadLock();
      }
    }
    return _root;
  }

  /** Returns a child row. */
  @Override
  public Object getChild(Object parent, int index)
  {
    List<Object> children = _getChildren(parent);
    return (index >= 0 && index < children.size()) ? children.get(index) : null;
  }

  /** Returns the number of child rows. */
  @Override
  public int getChildCount(Object parent)
  {
    return _getChildren(parent).size();
  }

  /** Messages are leaves, the folder is not; nodes are leaves without children. */
  @Override
  public boolean isLeaf(Object node)
  {
    if (node == _errorsFolder)
      return false;
    return _getChildren(node).isEmpty();
  }

  /** Tree edits are not supported: the DOM is changed through transactions. */
  @Override
  public void valueForPathChanged(TreePath path, Object newValue)
  {
  }

  /** Returns the index of a child row, or -1. */
  @Override
  public int getIndexOfChild(Object parent, Object child)
  {
    if (parent == null || child == null || _evade.containsKey(child))
      return -1;
    return _indexOf(_getChildren(parent), child);
  }

  /** Adds a listener. */
  @Override
  public void addTreeModelListener(TreeModelListener l)
  {
    _listeners.add(TreeModelListener.class, l);
  }

  /** Removes a listener. */
  @Override
  public void removeTreeModelListener(TreeModelListener l)
  {
    _listeners.remove(TreeModelListener.class, l);
  }

  /**
   * Returns the model's messages (the Issues listed in the errors folder).
   * Called under the view's read lock.
   */
  protected List<Object> fetchMessages()
  {
    return BaseGuiUtils.getMessages(_view);
  }

  private List<Object> _fetchMessages()
  {
    List<Object> messages = fetchMessages();
    return (messages == null) ? Collections.emptyList() :
                                new ArrayList<Object>(messages);
  }

  private List<Object> _getMessages()
  {
    if (_messages == null)
    {
      _view.acquireReadLock();
      try
      {
        _messages = _fetchMessages();
      }
      finally
      {
        _view.releaseReadLock();
      }
    }
    return _messages;
  }

  private List<Object> _getChildren(Object parent)
  {
    if (parent == _errorsFolder)
      return _getMessages();
    if (!(parent instanceof Node) || _evade.containsKey(parent))
      return Collections.emptyList();
    List<Object> children = _children.get(parent);
    if (children == null)
    {
      children = new ArrayList<Object>();
      _view.acquireReadLock();
      try
      {
        TreeTraversal traversal = _view.getTreeTraversal();
        for (Node c = traversal.getFirstChild((Node)parent); c != null;
             c = traversal.getNextSibling(c))
        {
          children.add(c);
        }
      }
      finally
      {
        _view.releaseReadLock();
      }
      if (parent == getRoot() && !_getMessages().isEmpty())
        children.add(_errorsFolder);
      _children.put(parent, children);
    }
    return children;
  }

  private static int _indexOf(List<Object> list, Object o)
  {
    for (int i = 0; i < list.size(); i++)
    {
      if (list.get(i) == o)
        return i;
    }
    return -1;
  }

  private static boolean _sameElements(List<Object> a, List<Object> b)
  {
    if (a.size() != b.size())
      return false;
    for (int i = 0; i < a.size(); i++)
    {
      if (a.get(i) != b.get(i) && !a.get(i).equals(b.get(i)))
        return false;
    }
    return true;
  }

  private void _fireStructureChanged(TreePath path)
  {
    TreeModelEvent e = (path == null) ?
      new TreeModelEvent(this, (Object[])null) : new TreeModelEvent(this, path);
    for (TreeModelListener l : _listeners.getListeners(TreeModelListener.class))
      l.treeStructureChanged(e);
  }

  private void _fireFolder(TreePath rootPath, int index, boolean inserted)
  {
    TreeModelEvent e = new TreeModelEvent(this, rootPath, new int[] { index },
                                          new Object[] { _errorsFolder });
    for (TreeModelListener l : _listeners.getListeners(TreeModelListener.class))
    {
      if (inserted)
        l.treeNodesInserted(e);
      else
        l.treeNodesRemoved(e);
    }
  }

  /**
   * The row under the root that holds the model's messages. Its text is
   * {@link #toString()}.
   */
  public static class ErrorsFolder
  {
    /** Creates a folder with the given label. */
    public ErrorsFolder(String label)
    {
      _label = label;
    }

    /** Returns the folder's label. */
    @Override
    public String toString()
    {
      return _label;
    }

    private final String _label;
  }

  private final XmlView _view;
  private final ErrorsFolder _errorsFolder;
  private final EventListenerList _listeners = new EventListenerList();
  private final Map<Object, List<Object>> _children = new IdentityHashMap<Object, List<Object>>();
  private final Map<Object, Object> _evade = new IdentityHashMap<Object, Object>();
  private Object _root;
  private boolean _rootKnown;
  private List<Object> _messages;
}
