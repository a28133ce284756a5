/* Stand-in for oracle.bali.xml.metadata.MetadataProvider: the source of metadata (display names, icons, ...) beyond the grammar. */
package oracle.bali.xml.metadata;

/**
 * A source of metadata for an XmlModel. The programs have no metadata files,
 * so this stand-in holds none: models built with a provider (or null) answer
 * everything from the grammar.
 */
public class MetadataProvider
{
  /** Creates a provider without metadata. */
  public MetadataProvider()
  {
  }
}
