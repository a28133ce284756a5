/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory, written from how this project calls it. */
package oracle.bali.xml.dom.buffer;


public class DefaultDocumentScannerFactory extends DocumentScannerFactory
{
  public DefaultDocumentScannerFactory()
  {
  }
}
