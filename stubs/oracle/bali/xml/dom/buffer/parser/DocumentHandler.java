/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.DocumentHandler, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.javatools.buffer.ReadTextBuffer;

public interface DocumentHandler
{
}
