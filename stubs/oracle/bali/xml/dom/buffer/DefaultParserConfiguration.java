/* Stand-in for oracle.bali.xml.dom.buffer.DefaultParserConfiguration: how a buffer DOM model parses (tolerant, namespace aware). */
package oracle.bali.xml.dom.buffer;

/** The default parser configuration: tolerant, namespace-aware parsing. */
public class DefaultParserConfiguration
{
  /** Creates the configuration. */
  public DefaultParserConfiguration()
  {
  }

  /** True: malformed text still yields a DOM. */
  public boolean isTolerant()
  {
    return true;
  }
}
