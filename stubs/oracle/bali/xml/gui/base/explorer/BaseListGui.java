/* Stand-in (skeleton): oracle.bali.xml.gui.base.explorer.BaseListGui, written from how this project calls it. */
package oracle.bali.xml.gui.base.explorer;

import javax.swing.event.ListSelectionListener;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import org.w3c.dom.Node;

public class BaseListGui extends XmlGui
{
  public BaseListGui()
  {
  }
  public BaseListGui(XmlView a0)
  {
  }
  public void addModelListener(ListSelectionListener a0)
  {
    throw new UnsupportedOperationException("BaseListGui.addModelListener");
  }
  public int getIndexForNode(Node a0)
  {
    throw new UnsupportedOperationException("BaseListGui.getIndexForNode");
  }
  public XmlListModel getListModel()
  {
    throw new UnsupportedOperationException("BaseListGui.getListModel");
  }
  public Node getNodeForIndex(int a0)
  {
    throw new UnsupportedOperationException("BaseListGui.getNodeForIndex");
  }
  public XmlView getView()
  {
    throw new UnsupportedOperationException("BaseListGui.getView");
  }
  protected void handleModelChangeEvent(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("BaseListGui.handleModelChangeEvent");
  }
}
