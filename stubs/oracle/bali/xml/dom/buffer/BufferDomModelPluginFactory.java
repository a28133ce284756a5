/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory, written from how this project calls it. */
package oracle.bali.xml.dom.buffer;

import oracle.javatools.buffer.TextBuffer;
import oracle.xml.parser.v2.XMLDOMImplementation;

public class BufferDomModelPluginFactory
{
  public BufferDomModelPluginFactory()
  {
  }
  public BufferDomModelPluginFactory(TextBuffer a0, XMLDOMImplementation a1, DefaultParserConfiguration a2, DefaultDocumentScannerFactory a3)
  {
  }
}
