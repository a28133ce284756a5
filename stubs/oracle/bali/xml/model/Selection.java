/* Stand-in for oracle.bali.xml.model.Selection: the selected nodes, cursor location and drop location of a model. */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.share.PropertyChange;

import org.w3c.dom.Node;

/**
 * The selection of an XmlModel (shared by its views): an ordered set of
 * nodes, the XML cursor location and the drag-and-drop location. Changes made
 * inside a transaction are reported in its event; changes made outside one
 * run in their own transaction (and event).
 */
public class Selection
{
  Selection(XmlModel model)
  {
    _model = model;
  }

  /** Selects exactly this node (null clears). */
  public void set(Node node)
  {
    set((node == null) ? Collections.<Node>emptyList() : Collections.singletonList(node));
  }

  /** Selects exactly these nodes. */
  public void set(final Collection<? extends Node> nodes)
  {
    _model.runSelectionChange(() -> _replace(new ArrayList<Node>(nodes)));
  }

  /** Adds a node. */
  public void add(final Node node)
  {
    if (node == null)
      return;
    _model.runSelectionChange(() -> {
      List<Node> list = new ArrayList<Node>(_nodes);
      if (!_containsNode(list, node))
        list.add(node);
      _replace(list);
      _latest = node;
    });
  }

  /** Removes a node. */
  public void remove(final Node node)
  {
    _model.runSelectionChange(() -> {
      List<Node> list = new ArrayList<Node>(_nodes);
      list.removeIf(n -> n == node);
      _replace(list);
    });
  }

  /** True when the node is selected. */
  public synchronized boolean contains(Node node)
  {
    return _containsNode(_nodes, node);
  }

  /** True when nothing is selected. */
  public synchronized boolean isEmpty()
  {
    return _nodes.isEmpty();
  }

  /** The number of selected nodes. */
  public synchronized int size()
  {
    return _nodes.size();
  }

  /** The number of selected nodes. */
  public int getSelectedNodesCount()
  {
    return size();
  }

  /** The selected nodes in selection order (a copy). */
  public synchronized Iterator<Node> getSelectedNodes()
  {
    return new ArrayList<Node>(_nodes).iterator();
  }

  /** The selected nodes in selection order. */
  public synchronized Node[] getSelectedNodesArray()
  {
    return _nodes.toArray(new Node[_nodes.size()]);
  }

  /** The selected nodes as a list (a copy). */
  public synchronized List<Node> getSelectedNodesList()
  {
    return new ArrayList<Node>(_nodes);
  }

  /** The first selected node, or null. */
  public synchronized Node getFirstSelectedNode()
  {
    return _nodes.isEmpty() ? null : _nodes.get(0);
  }

  /** The node selected last, or null. */
  public synchronized Node getLatestSelectedNode()
  {
    if (_latest != null && _containsNode(_nodes, _latest))
      return _latest;
    return _nodes.isEmpty() ? null : _nodes.get(_nodes.size() - 1);
  }

  /** The XML cursor (where insertions go), or null. */
  public synchronized DomPosition getCursorLocation()
  {
    return _cursor;
  }

  /** Moves the XML cursor. */
  public void setCursorLocation(final DomPosition pos)
  {
    _model.runSelectionChange(() -> {
      DomPosition old;
      synchronized (Selection.this)
      {
        old = _cursor;
        _cursor = pos;
      }
      _model.recordPropertyChange(new PropertyChange(XmlModelEvent.CURSOR_LOCATION, old, pos));
    });
  }

  /** The drag-and-drop location, or null. */
  public synchronized DomPosition getDropLocation()
  {
    return _drop;
  }

  /** Sets the drag-and-drop location (null clears). */
  public void setDropLocation(final DomPosition pos)
  {
    _model.runSelectionChange(() -> {
      DomPosition old;
      synchronized (Selection.this)
      {
        old = _drop;
        _drop = pos;
      }
      _model.recordPropertyChange(new PropertyChange(XmlModelEvent.DROP_LOCATION, old, pos));
    });
  }

  /** A snapshot for rollback. */
  synchronized Object[] snapshot()
  {
    return new Object[] { new ArrayList<Node>(_nodes), _latest, _cursor, _drop };
  }

  /** Restores a snapshot without events. */
  @SuppressWarnings("unchecked")
  synchronized void restore(Object[] snap)
  {
    _nodes = (List<Node>) snap[0];
    _latest = (Node) snap[1];
    _cursor = (DomPosition) snap[2];
    _drop = (DomPosition) snap[3];
  }

  /** Drops selected nodes (and positions) no longer in the model's document (inside a transaction). */
  void removeDetached()
  {
    List<Node> list = new ArrayList<Node>();
    synchronized (this)
    {
      for (Node n : _nodes)
      {
        Node m = _model.isInModelDocumentHierarchy(n) ? n : _model.remapNode(n);
        if (m != null && !_containsNode(list, m))
          list.add(m);
      }
    }
    _replace(list);
    DomPosition c = getCursorLocation();
    if (c != null && !_model.isInModelDocumentHierarchy(c.getTargetNode()))
    {
      Node m = _model.remapNode(c.getTargetNode());
      setCursorLocation((m == null) ? null : c.getRetargetedPosition(m, true));
    }
    DomPosition d = getDropLocation();
    if (d != null && !_model.isInModelDocumentHierarchy(d.getTargetNode()))
      setDropLocation(null);
  }

  private void _replace(List<Node> list)
  {
    Set<Node> added = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
    Set<Node> removed = Collections.newSetFromMap(new IdentityHashMap<Node, Boolean>());
    synchronized (this)
    {
      for (Node n : list)
      {
        if (!_containsNode(_nodes, n))
          added.add(n);
      }
      for (Node n : _nodes)
      {
        if (!_containsNode(list, n))
          removed.add(n);
      }
      _nodes = list;
      if (!list.isEmpty() && !added.isEmpty())
        _latest = list.get(list.size() - 1);
    }
    if (!added.isEmpty() || !removed.isEmpty())
      _model.recordSelectionChange(added, removed);
  }

  private static boolean _containsNode(List<Node> list, Node node)
  {
    for (Node n : list)
    {
      if (n == node)
        return true;
    }
    return false;
  }

  private final XmlModel _model;
  private List<Node> _nodes = new ArrayList<Node>();
  private Node _latest;
  private DomPosition _cursor;
  private DomPosition _drop;
}
