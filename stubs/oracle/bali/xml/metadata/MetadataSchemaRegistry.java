/* Stand-in for oracle.bali.xml.metadata.MetadataSchemaRegistry: registers the XML schemas of metadata files per namespace. */
package oracle.bali.xml.metadata;

import java.net.URL;

/**
 * The schemas metadata files are written against, by the namespaces they
 * apply to ("*" = all). No metadata files exist for the programs, so
 * nothing reads a schema back and registration keeps none.
 */
public final class MetadataSchemaRegistry
{
  private MetadataSchemaRegistry()
  {
  }

  /** The shared registry. */
  public static MetadataSchemaRegistry getInstance()
  {
    return _INSTANCE;
  }

  /** Registers a schema for namespaces (space-separated; "*" = all). */
  public synchronized void registerSchema(URL url, String namespaces)
  {
  }

  private static final MetadataSchemaRegistry _INSTANCE = new MetadataSchemaRegistry();
}
