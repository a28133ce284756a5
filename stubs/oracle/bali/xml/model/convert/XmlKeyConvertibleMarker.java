/* Stand-in for oracle.bali.xml.model.convert.XmlKeyConvertibleMarker: marks conversions into the node of an XmlKey. */
package oracle.bali.xml.model.convert;

/** Marks a conversion into the node of an XmlKey. */
public interface XmlKeyConvertibleMarker
{
}
