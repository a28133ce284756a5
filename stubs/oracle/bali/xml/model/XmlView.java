/* Stand-in for oracle.bali.xml.model.XmlView: one usage's view of an XmlModel (filtered tree, shared DOM, selection and locks). */
package oracle.bali.xml.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.FilteredTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.event.XmlModelListener;

import org.w3c.dom.Node;

/**
 * A view of an XmlModel for one usage. It shares the base model's DOM,
 * selection and locks; its tree traversal hides whitespace-only text; its
 * listeners get the base model's events re-addressed to the view.
 */
public class XmlView extends AbstractModel
{
  /** Creates a view of a model for a usage. */
  public XmlView(XmlModel base, XmlUsage usage)
  {
    if (base == null)
      throw new IllegalArgumentException("null model");
    _base = base;
    _usage = usage;
  }

  @Override
  public XmlModel getBaseModel()
  {
    return _base;
  }

  /** The usage of the view. */
  public XmlUsage getUsage()
  {
    return _usage;
  }

  @Override
  public TreeTraversal getTreeTraversal()
  {
    return _traversal;
  }

  /** GUIs of other usages than the code editor's need a well-formed document. */
  public boolean requiresValidModel()
  {
    return _usage == null || !(_usage.isCodeUsage() || XmlUsage.STATUS_BAR.equals(_usage));
  }

  /**
   * A position this view shows: positions at hidden (whitespace) nodes move
   * to the next visible sibling, or inside the visible parent.
   */
  public DomPosition convertInsertionPosition(DomPosition pos)
  {
    if (pos == null)
      return null;
    Node target = pos.getTargetNode();
    if (_traversal.isVisible(target))
      return pos;
    for (Node s = target.getNextSibling(); s != null; s = s.getNextSibling())
    {
      if (_traversal.isVisible(s))
        return DomPositionFactory.before(s);
    }
    for (Node s = target.getPreviousSibling(); s != null; s = s.getPreviousSibling())
    {
      if (_traversal.isVisible(s))
        return DomPositionFactory.after(s);
    }
    Node parent = _traversal.getParentNode(target);
    return (parent == null) ? null : DomPositionFactory.inside(parent);
  }

  /** Adds a listener of the base model's events, told with this view as source. */
  public synchronized void addModelListener(XmlModelListener listener)
  {
    if (listener == null)
      return;
    if (_listeners.isEmpty())
      _base.addModelListener(_forwarder);
    _listeners.add(listener);
  }

  /** Removes a listener. */
  public synchronized void removeModelListener(XmlModelListener listener)
  {
    _listeners.remove(listener);
    if (_listeners.isEmpty())
      _base.removeModelListener(_forwarder);
  }

  /** Stops forwarding events. */
  public synchronized void dispose()
  {
    _listeners.clear();
    _base.removeModelListener(_forwarder);
  }

  @Override
  public String toString()
  {
    return "XmlView[" + _usage + "]";
  }

  /** True for text nodes holding only whitespace. */
  static boolean isIgnorableWhitespace(Node node)
  {
    return node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().trim().isEmpty();
  }

  private final XmlModelListener _forwarder = new XmlModelListener()
  {
    public void modelChanged(XmlModelEvent event)
    {
      XmlModelEvent mine = event.copyFor(XmlView.this);
      for (XmlModelListener l : _listeners)
      {
        try
        {
          l.modelChanged(mine);
        }
        catch (RuntimeException e)
        {
          getLogger().log(Level.WARNING, "view listener failed", e);
        }
      }
    }
  };

  private final TreeTraversal _traversal = new FilteredTreeTraversal()
  {
    @Override
    protected short acceptNode(Node node)
    {
      return isIgnorableWhitespace(node) ? FILTER_REJECT : FILTER_ACCEPT;
    }
  };

  private final XmlModel _base;
  private final XmlUsage _usage;
  private final List<XmlModelListener> _listeners = new CopyOnWriteArrayList<XmlModelListener>();
}
