/* Stand-in (skeleton): oracle.bali.xml.metadata.GlobalNodeTypeKey, written from how this project calls it. */
package oracle.bali.xml.metadata;


public class GlobalNodeTypeKey extends XmlKey
{
  public GlobalNodeTypeKey()
  {
  }
}
