/* Stand-in for oracle.bali.xml.dom.buffer.parser.DocumentHandler (receives the constructs found by DocumentScanner). */
package oracle.bali.xml.dom.buffer.parser;

import oracle.bali.xml.dom.buffer.locator.DeclarationLocator;
import oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.SimpleLocator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;

/**
 * Receives, in document order, every construct {@link DocumentScanner} finds
 * in a text buffer, each with locators holding its exact text offsets.
 * Names are resolved through the namespace declarations in scope (those of the
 * tag itself included). End tags are reported as written, even when they do
 * not match the open element; well-formedness problems go to
 * {@link #handleError}.
 */
public interface DocumentHandler
{
  /**
   * The XML declaration {@code <?xml ...?>}; absent pseudo-attributes are null.
   */
  void handleXMLDeclaration(String version, String encoding, String standalone,
                            DeclarationLocator locator);

  /**
   * A DOCTYPE declaration.
   * @param name the root name (no namespace)
   * @param publicID the public id, or null
   * @param systemID the system id, or null
   * @param locator the whole declaration
   * @param docTypeLocator the whole declaration with the ranges of the name
   *                       and of the internal subset
   */
  void handleDocumentType(ResolvedName name, String publicID, String systemID,
                          SimpleLocator locator,
                          DocumentTypeLocator docTypeLocator);

  /**
   * A start tag {@code <name ...>}; an unterminated one has
   * {@code locator.isStartTagComplete() == false}.
   * The attributes object may be reused for the next tag unless the scanner
   * was told {@code setReuseAttributeDeclarations(false)}.
   */
  void handleStartElement(ResolvedName name, AttributeDeclarations attributes,
                          ElementLocator locator);

  /**
   * An empty-element tag {@code <name .../>}.
   */
  void handleEmptyElement(ResolvedName name, AttributeDeclarations attributes,
                          ElementLocator locator);

  /**
   * An end tag {@code </name>}; complete is false when its {@code >} is
   * missing. The locator spans from {@code <} to after {@code >} (or to where
   * the unterminated tag stops).
   */
  void handleEndElement(ResolvedName name, SimpleLocator locator,
                        boolean complete);

  /**
   * Character data between markup (whitespace-only runs included, also those
   * outside the root element), with entity and character references
   * replaced; the locator spans the raw text.
   */
  void handleText(String characters, TextLocator locator);

  /**
   * A comment; text is what lies between {@code <!--} and {@code -->}.
   */
  void handleComment(String text, SimpleLocator locator);

  /**
   * A CDATA section; characters is its content.
   */
  void handleCDATASection(String characters, SimpleLocator locator);

  /**
   * A processing instruction {@code <?target data?>}.
   */
  void handleProcessingInstruction(String target, String data,
                                   SimpleLocator locator);

  /**
   * A well-formedness problem at the given range. A scan of the whole buffer
   * that reports no error has found well-formed XML.
   */
  default void handleError(String message, SimpleLocator locator)
  {
  }
}
