/* Stand-in for oracle.bali.xml.dom.parser.TextSynchronizer: a text source a DOM can be parsed from and written back to. */
package oracle.bali.xml.dom.parser;

/**
 * A source of XML text kept in step with a DOM. The project's
 * DocumentSynchronizer implements it, but nothing here reads one, so it has
 * no members.
 */
public interface TextSynchronizer
{
}
