/* Stand-in for oracle.bali.xml.dom.buffer.BufferDomModelPluginFactory: the pieces a DomModel over a text buffer is made of. */
package oracle.bali.xml.dom.buffer;

import oracle.javatools.buffer.TextBuffer;

import oracle.xml.parser.v2.XMLDOMImplementation;

/** Holds the text buffer, DOM implementation, parser configuration and scanner factory of a buffer DomModel. */
public class BufferDomModelPluginFactory
{
  /** Creates the factory. */
  public BufferDomModelPluginFactory(TextBuffer textBuffer,
                                     XMLDOMImplementation domImplementation,
                                     DefaultParserConfiguration configuration,
                                     DocumentScannerFactory scannerFactory)
  {
    _textBuffer = textBuffer;
    _domImplementation = (domImplementation != null) ? domImplementation :
      new XMLDOMImplementation();
    _configuration = configuration;
    _scannerFactory = scannerFactory;
  }

  /** The text buffer holding the XML text. */
  public TextBuffer getTextBuffer()
  {
    return _textBuffer;
  }

  /** The DOM implementation making documents. */
  public XMLDOMImplementation getDomImplementation()
  {
    return _domImplementation;
  }

  /** The parser configuration. */
  public DefaultParserConfiguration getParserConfiguration()
  {
    return _configuration;
  }

  /** The document scanner factory. */
  public DocumentScannerFactory getDocumentScannerFactory()
  {
    return _scannerFactory;
  }

  private final TextBuffer _textBuffer;
  private final XMLDOMImplementation _domImplementation;
  private final DefaultParserConfiguration _configuration;
  private final DocumentScannerFactory _scannerFactory;
}
