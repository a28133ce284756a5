/* Stand-in (skeleton): oracle.bali.xml.model.XmlModelEvent, written from how this project calls it. */
package oracle.bali.xml.model;

import java.util.Set;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.share.PropertyChange;
import org.w3c.dom.Node;

public class XmlModelEvent
{
  public XmlModelEvent()
  {
  }
  public void addModelEvent(XmlModelEvent a0)
  {
    throw new UnsupportedOperationException("XmlModelEvent.addModelEvent");
  }
  public Object clone()
  {
    throw new UnsupportedOperationException("XmlModelEvent.clone");
  }
  public Node getChangeRoot()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getChangeRoot");
  }
  public PropertyChange getCursorLocationPropertyChange()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getCursorLocationPropertyChange");
  }
  public Object getDomDocumentPropertyChange()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getDomDocumentPropertyChange");
  }
  public PropertyChange getDomDocumentValidPropertyChange()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getDomDocumentValidPropertyChange");
  }
  public PropertyChange getDropLocationPropertyChange()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getDropLocationPropertyChange");
  }
  public Object getIssueListPropertyChange()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getIssueListPropertyChange");
  }
  public AbstractModel getModel()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getModel");
  }
  public NodeChangeDetails getNodeChangeDetails()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getNodeChangeDetails");
  }
  public Object getReadOnlyPropertyChange()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getReadOnlyPropertyChange");
  }
  public Set getSelectionsAdded()
  {
    throw new UnsupportedOperationException("XmlModelEvent.getSelectionsAdded");
  }
  public boolean isDomDocumentChanged()
  {
    throw new UnsupportedOperationException("XmlModelEvent.isDomDocumentChanged");
  }
  public boolean isDomTreeChanged()
  {
    throw new UnsupportedOperationException("XmlModelEvent.isDomTreeChanged");
  }
  public boolean isPropertyChanged()
  {
    throw new UnsupportedOperationException("XmlModelEvent.isPropertyChanged");
  }
  public boolean isSelectionChanged()
  {
    throw new UnsupportedOperationException("XmlModelEvent.isSelectionChanged");
  }
  public void prepareForDelivery()
  {
    throw new UnsupportedOperationException("XmlModelEvent.prepareForDelivery");
  }
}
