/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.DocumentScannerFactory, written from how this project calls it. */
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;

public class DocumentScannerFactory
{
  public DocumentScannerFactory()
  {
  }
  public DocumentScanner createDocumentScanner()
  {
    throw new UnsupportedOperationException("DocumentScannerFactory.createDocumentScanner");
  }
}
