/* Stand-in (skeleton): oracle.bali.xml.dom.buffer.parser.DocumentScanner, written from how this project calls it. */
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.LocatorManager;
import oracle.javatools.buffer.TextBuffer;

public class DocumentScanner
{
  public DocumentScanner()
  {
  }
  public void scanDocument(TextBuffer a0, DocumentHandler a1, LocatorManager a2, NamespaceDeclarations a3, int a4)
  {
    throw new UnsupportedOperationException("DocumentScanner.scanDocument");
  }
  public void setReuseAttributeDeclarations(boolean a0)
  {
    throw new UnsupportedOperationException("DocumentScanner.setReuseAttributeDeclarations");
  }
}
