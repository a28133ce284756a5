/* Stand-in for oracle.bali.xml.dom.buffer.DocumentScannerFactory (makes the scanners that read XML text buffers). */
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;

/**
 * Makes the {@link DocumentScanner}s used to read XML text buffers.
 */
public abstract class DocumentScannerFactory
{
  /**
   * Returns a new scanner.
   */
  public abstract DocumentScanner createDocumentScanner();
}
