/* Stand-in for oracle.bali.xml.dom.DomModelListener: told about DomModel changes. */
package oracle.bali.xml.dom;

import java.util.EventListener;

/** Listener of a {@link DomModel}. */
public interface DomModelListener extends EventListener
{
  /** Called synchronously on the thread that changed the model. */
  void modelChanged(DomModelEvent event);
}
