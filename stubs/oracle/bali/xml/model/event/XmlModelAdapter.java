/* Stand-in for oracle.bali.xml.model.event.XmlModelAdapter: a base for XmlModelListeners. */
package oracle.bali.xml.model.event;

/** A base for XmlModelListeners (every subclass handles the events itself). */
public abstract class XmlModelAdapter implements XmlModelListener
{
}
