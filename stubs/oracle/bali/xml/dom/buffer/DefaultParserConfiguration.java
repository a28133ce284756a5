/* Stand-in for oracle.bali.xml.dom.buffer.DefaultParserConfiguration: how a buffer DOM model parses (tolerant, namespace aware). */
package oracle.bali.xml.dom.buffer;

/**
 * The default parser configuration: tolerant, namespace-aware parsing, which
 * is the only way the DocumentScanner parses, so it holds nothing.
 */
public class DefaultParserConfiguration
{
}
