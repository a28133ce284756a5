/* Stand-in for oracle.bali.xml.gui.base.explorer.BaseListGui (toolkit-neutral base of the list explorer GUI). */
package oracle.bali.xml.gui.base.explorer;

import java.util.ArrayList;
import java.util.List;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.event.XmlModelListener;
import org.w3c.dom.Node;

/**
 * Base of the list explorers: the view's nodes in document order as an
 * {@link XmlListModel}, and listeners told of each model event after the
 * list model has been brought up to date.
 */
public class BaseListGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseListGui(XmlView view)
  {
    super(view);
  }

  /** Returns the list model (created on first use). */
  public XmlListModel getListModel()
  {
    if (_listModel == null)
      _listModel = new XmlListModel(getView());
    return _listModel;
  }

  /** Returns the list index of a node, or -1 when it is not listed. */
  public int getIndexForNode(Node node)
  {
    return getListModel().indexOf(node);
  }

  /** Returns the node at a list index, or null for an index out of range. */
  public Node getNodeForIndex(int index)
  {
    return (Node)getListModel().getElementAt(index);
  }

  /**
   * Adds a listener told of this GUI's model events (on the GUI's event
   * thread) after the list model has been updated.
   */
  public void addModelListener(XmlModelListener listener)
  {
    _listeners.add(listener);
  }

  /** Updates the list model, then tells the listeners. */
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event)
  {
    if (_listModel != null)
      _listModel.update(event);
    for (XmlModelListener l : new ArrayList<XmlModelListener>(_listeners))
      l.modelChanged(event);
    super.handleModelChangeEvent(event);
  }

  private XmlListModel _listModel;
  private final List<XmlModelListener> _listeners = new ArrayList<XmlModelListener>(1);
}
