/* Stand-in for oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory: the pieces a DomModel over a text buffer is made of. */
package oracle.bali.xml.dom.buffer;

import oracle.javatools.buffer.TextBuffer;

import oracle.xml.parser.v2.XMLDOMImplementation;

/**
 * Holds the DOM implementation and scanner factory of a buffer DomModel (the
 * model reads the context's document, and its scanner is always tolerant, so
 * the buffer and the configuration are not kept).
 */
public class BufferDomModelPluginFactory
{
  /** Creates the factory. */
  public BufferDomModelPluginFactory(TextBuffer textBuffer,
                                     XMLDOMImplementation domImplementation,
                                     DefaultParserConfiguration configuration,
                                     DocumentScannerFactory scannerFactory)
  {
    _domImplementation = domImplementation;
    _scannerFactory = scannerFactory;
  }

  /** The DOM implementation making documents. */
  public XMLDOMImplementation getDomImplementation()
  {
    return _domImplementation;
  }

  /** The document scanner factory. */
  public DocumentScannerFactory getDocumentScannerFactory()
  {
    return _scannerFactory;
  }

  private final XMLDOMImplementation _domImplementation;
  private final DocumentScannerFactory _scannerFactory;
}
