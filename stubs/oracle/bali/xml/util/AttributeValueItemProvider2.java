/* Stand-in (skeleton): oracle.bali.xml.util.AttributeValueItemProvider2, written from how this project calls it. */
package oracle.bali.xml.util;


public interface AttributeValueItemProvider2
{
}
