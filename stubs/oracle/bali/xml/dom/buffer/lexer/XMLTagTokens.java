/* Stand-in for oracle.bali.xml.dom.buffer.lexer.XMLTagTokens: the token ids of XMLTagLexer. */
package oracle.bali.xml.dom.buffer.lexer;

/**
 * Token ids of {@link XMLTagLexer}.
 */
public interface XMLTagTokens
{
  /** End of the buffer. */
  int TAG_EOF = 0;
  /** The element name (or PI target) after {@code <}, {@code </} or {@code <?}. */
  int TAG_ELEMENT_NAME = 21;
  /** An attribute name. */
  int TAG_ATTRIBUTE_NAME = 22;
  /** An attribute value with its quotes. */
  int TAG_ATTRIBUTE_VALUE = 23;
  /** One of {@code < </ <? <! > /> ?> = /}. */
  int TAG_SYMBOL = 24;
  /** White space. */
  int TAG_WHITESPACE = 25;
  /** Any other character. */
  int TAG_OTHER = 26;
}
