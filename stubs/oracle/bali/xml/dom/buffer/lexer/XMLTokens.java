/* Stand-in for oracle.bali.xml.dom.buffer.lexer.XMLTokens: the token ids of XMLLexer. */
package oracle.bali.xml.dom.buffer.lexer;

/**
 * Token ids of {@link XMLLexer}.
 */
public interface XMLTokens
{
  /** End of the buffer. */
  int XML_EOF = 0;
  /** A start or empty-element tag, {@code <a ...>} or {@code <a .../>}. */
  int XML_START_TAG = 11;
  /** An end tag, {@code </a>}. */
  int XML_END_TAG = 12;
  /** A comment, {@code <!-- ... -->}. */
  int XML_COMMENT = 13;
  /** The XML declaration, {@code <?xml ...?>}. */
  int XML_DECLARATION = 14;
  /** A processing instruction, {@code <?target ...?>}. */
  int XML_PROCESSING_INSTRUCTION = 15;
  /** Character data between markup. */
  int XML_TEXT = 16;
  /** A CDATA section, {@code <![CDATA[ ... ]]>}. */
  int XML_CDATA = 17;
  /** A document type or markup declaration, {@code <!DOCTYPE ...>}, {@code <!ELEMENT ...>}. */
  int XML_DOCTYPE = 18;
}
