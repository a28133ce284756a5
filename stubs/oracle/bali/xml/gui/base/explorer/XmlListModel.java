/* Stand-in for oracle.bali.xml.gui.base.explorer.XmlListModel (the list explorer's Swing ListModel over an XmlView's DOM). */
package oracle.bali.xml.gui.base.explorer;

import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractListModel;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A ListModel of the nodes of a view's tree traversal in document order
 * (the Document itself excluded). The list is a snapshot renewed by
 * {@link #update(XmlModelEvent)}, which fires the ListDataEvents.
 */
public class XmlListModel extends AbstractListModel
{
  /** Creates the model of a view. */
  public XmlListModel(XmlView view)
  {
    _view = view;
  }

  /**
   * Returns true while the model fires the events of a model change, so that
   * list selection changes caused by them are not taken as the user's.
   */
  public boolean isProcessingXmlModelEvent()
  {
    return _processing;
  }

  /** Returns the number of nodes. */
  @Override
  public int getSize()
  {
    return _getNodes().size();
  }

  /** Returns the node at an index. */
  @Override
  public Object getElementAt(int index)
  {
    List<Node> nodes = _getNodes();
    return (index >= 0 && index < nodes.size()) ? nodes.get(index) : null;
  }

  /** Returns the index of a node, or -1. */
  public int indexOf(Node node)
  {
    List<Node> nodes = _getNodes();
    for (int i = 0; i < nodes.size(); i++)
    {
      if (nodes.get(i) == node)
        return i;
    }
    return -1;
  }

  /** Renews the snapshot after a DOM change and fires the list events. */
  public void update(XmlModelEvent event)
  {
    if (_nodes != null && !event.isDomTreeChanged() && !event.isDomDocumentChanged())
      return;
    int oldSize = (_nodes == null) ? 0 : _nodes.size();
    _nodes = _collect();
    int newSize = _nodes.size();
    _processing = true;
    try
    {
      if (newSize < oldSize)
        fireIntervalRemoved(this, newSize, oldSize - 1);
      else if (newSize > oldSize)
        fireIntervalAdded(this, oldSize, newSize - 1);
      if (Math.min(oldSize, newSize) > 0)
        fireContentsChanged(this, 0, Math.min(oldSize, newSize) - 1);
    }
    finally
    {
      _processing = false;
    }
  }

  private List<Node> _getNodes()
  {
    if (_nodes == null)
      _nodes = _collect();
    return _nodes;
  }

  private List<Node> _collect()
  {
    List<Node> nodes = new ArrayList<Node>();
    _view.acquireReadLock();
    try
    {
      Document doc = _view.getDocument();
      if (doc != null)
      {
        _collect(_view.getTreeTraversal(), doc, nodes);
      }
    }
    finally
    {
      _view.releaseReadLock();
    }
    return nodes;
  }

  private static void _collect(TreeTraversal traversal, Node parent, List<Node> nodes)
  {
    for (Node c = traversal.getFirstChild(parent); c != null; c = traversal.getNextSibling(c))
    {
      nodes.add(c);
      _collect(traversal, c, nodes);
    }
  }

  private final XmlView _view;
  private List<Node> _nodes;
  private boolean _processing;
}
