/* Stand-in for oracle.bali.xml.model.convert.XmlKeyConvertibleMarker: marks conversions into the node of an XmlKey. */
package oracle.bali.xml.model.convert;

import oracle.bali.xml.metadata.XmlKey;

/** A conversion into the node of an XmlKey. */
public interface XmlKeyConvertibleMarker
{
  /** True when the conversion produces nodes of the key. */
  boolean matchesXmlKey(XmlKey key);
}
