/* Stand-in (skeleton): oracle.bali.xml.gui.resource.GuiBundleConstants, written from how this project calls it. */
package oracle.bali.xml.gui.resource;


public interface GuiBundleConstants
{
}
