/* Stand-in (skeleton): oracle.bali.xml.metadata.MetadataSchemaRegistry, written from how this project calls it. */
package oracle.bali.xml.metadata;


public class MetadataSchemaRegistry
{
  public MetadataSchemaRegistry()
  {
  }
  public static MetadataSchemaRegistry getInstance()
  {
    throw new UnsupportedOperationException("MetadataSchemaRegistry.getInstance");
  }
  public void registerSchema(java.net.URL url, String namespaces)
  {
    throw new UnsupportedOperationException();
  }
}
