/* Stand-in (skeleton): oracle.bali.xml.dom.DomModelListener, written from how this project calls it. */
package oracle.bali.xml.dom;


public interface DomModelListener
{
}
