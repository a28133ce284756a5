/* Stand-in (skeleton): oracle.bali.xml.util.NodeCreator, written from how this project calls it. */
package oracle.bali.xml.util;


public interface NodeCreator
{
}
