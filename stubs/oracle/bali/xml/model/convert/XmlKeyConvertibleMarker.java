/* Stand-in (skeleton): oracle.bali.xml.model.convert.XmlKeyConvertibleMarker, written from how this project calls it. */
package oracle.bali.xml.model.convert;


public interface XmlKeyConvertibleMarker
{
}
