/* Stand-in (skeleton): oracle.bali.xml.grammar.schema.xsi.XsiTypeElementDefProvider, written from how this project calls it. */
package oracle.bali.xml.grammar.schema.xsi;


public class XsiTypeElementDefProvider
{
  public XsiTypeElementDefProvider()
  {
  }
  public static final Object XSI_TYPE_ATTR_NAME = null;
}
