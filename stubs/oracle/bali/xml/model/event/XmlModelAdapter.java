/* Stand-in for oracle.bali.xml.model.event.XmlModelAdapter: an XmlModelListener doing nothing. */
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

/** An XmlModelListener that ignores events; subclasses override. */
public class XmlModelAdapter implements XmlModelListener
{
  /** Creates the adapter. */
  public XmlModelAdapter()
  {
  }

  @Override
  public void modelChanged(XmlModelEvent event)
  {
  }
}
