/* Stand-in for oracle.bali.xml.metadata.XmlMetadataConstants: names used in metadata files. */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

/** Names of metadata elements and attributes (convert mappings). */
public final class XmlMetadataConstants
{
  private XmlMetadataConstants()
  {
  }

  /** The namespace of metadata files. */
  public static final String METADATA_NAMESPACE = "http://xmlns.oracle.com/bali/xml/metadata";

  /** A convert mapping element. */
  public static final QualifiedName MAPPING = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "mapping");
  /** A group of convert mappings. */
  public static final QualifiedName MAPPING_GROUP = QualifiedName.getQualifiedName(METADATA_NAMESPACE, "mapping-group");
  /** The source key attribute of a mapping. */
  public static final QualifiedName SRC_ATTR = QualifiedName.getQualifiedName(null, "src");
  /** The target key attribute of a mapping. */
  public static final QualifiedName TARGET_ATTR = QualifiedName.getQualifiedName(null, "target");
}
