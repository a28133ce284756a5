/* Stand-in for oracle.bali.xml.model.event.XmlModelListener: told about XmlModelEvents. */
package oracle.bali.xml.model.event;

import java.util.EventListener;

import oracle.bali.xml.model.XmlModelEvent;

/** Listener of an XmlModel or XmlView. */
public interface XmlModelListener extends EventListener
{
  /** Called synchronously on the thread that committed or re-parsed, after the locks are released. */
  void modelChanged(XmlModelEvent event);
}
