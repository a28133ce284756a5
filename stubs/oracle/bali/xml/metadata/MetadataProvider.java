/* Stand-in (skeleton): oracle.bali.xml.metadata.MetadataProvider, written from how this project calls it. */
package oracle.bali.xml.metadata;


public class MetadataProvider
{
  public MetadataProvider()
  {
  }
}
