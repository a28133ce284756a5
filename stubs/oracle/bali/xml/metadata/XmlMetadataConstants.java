/* Stand-in (skeleton): oracle.bali.xml.metadata.XmlMetadataConstants, written from how this project calls it. */
package oracle.bali.xml.metadata;


public class XmlMetadataConstants
{
  public XmlMetadataConstants()
  {
  }
  public static final Object MAPPING = null;
  public static final Object MAPPING_GROUP = null;
  public static final Object SRC_ATTR = null;
  public static final Object TARGET_ATTR = null;
}
