/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.DefaultParserConfiguration, written from how this project calls it. */
package oracle.bali.xml.dom.buffer;


public class DefaultParserConfiguration
{
  public DefaultParserConfiguration()
  {
  }
}
