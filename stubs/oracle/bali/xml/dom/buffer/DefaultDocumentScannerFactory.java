/* Stand-in for oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory (makes the tolerant buffer scanner). */
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;

/**
 * Makes plain tolerant {@link DocumentScanner}s.
 */
public class DefaultDocumentScannerFactory extends DocumentScannerFactory
{
  /**
   * Creates the factory.
   */
  public DefaultDocumentScannerFactory()
  {
  }

  @Override
  public DocumentScanner createDocumentScanner()
  {
    return new DocumentScanner();
  }
}
