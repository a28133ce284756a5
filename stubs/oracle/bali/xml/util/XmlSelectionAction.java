/* Stand-in (skeleton): oracle.bali.xml.util.XmlSelectionAction, written from how this project calls it. */
package oracle.bali.xml.util;

import java.util.Map;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import org.w3c.dom.Node;

public class XmlSelectionAction
{
  public XmlSelectionAction()
  {
  }
  public XmlSelectionAction(String a0, Object a1, String a2, boolean a3)
  {
  }
  public void _filterMap(Map a0, XmlModel a1, Node[] a2)
  {
    throw new UnsupportedOperationException("XmlSelectionAction._filterMap");
  }
  public AbstractModel getModel()
  {
    throw new UnsupportedOperationException("XmlSelectionAction.getModel");
  }
  public Node[] getSelectedNodesArray(XmlModel a0)
  {
    throw new UnsupportedOperationException("XmlSelectionAction.getSelectedNodesArray");
  }
  public boolean isEnabled()
  {
    throw new UnsupportedOperationException("XmlSelectionAction.isEnabled");
  }
  protected boolean isEnabledImpl()
  {
    throw new UnsupportedOperationException("XmlSelectionAction.isEnabledImpl");
  }
  public void putValue(String a0, Boolean a1)
  {
    throw new UnsupportedOperationException("XmlSelectionAction.putValue");
  }
  public void setActionName(XmlSelectionAction a0, String a1)
  {
    throw new UnsupportedOperationException("XmlSelectionAction.setActionName");
  }
  public void setSelectedNodes(XmlModel a0)
  {
    throw new UnsupportedOperationException("XmlSelectionAction.setSelectedNodes");
  }
}
