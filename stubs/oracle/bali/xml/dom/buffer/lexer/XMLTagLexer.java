/* Stand-in for oracle.bali.xml.dom.buffer.lexer.XMLTagLexer: splits one tag into names, values and symbols. */
package oracle.bali.xml.dom.buffer.lexer;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Splits a tag (started with {@link #setPosition} at its {@code <}) into the
 * tokens of {@link XMLTagTokens}: the first name after an opening symbol is
 * the element name, later names are attribute names, and a value follows
 * {@code =} (quoted up to the matching quote or a {@code <}, or unquoted).
 * It does not stop at the end of the tag; callers bound it by offsets.
 */
public class XMLTagLexer extends Lexer implements XMLTagTokens
{
  @Override
  public void setPosition(int offset)
  {
    super.setPosition(offset);
    _state = _EXPECT_ELEMENT;
  }

  @Override
  public int lex(LexerToken token)
  {
    ReadTextBuffer b = getTextBuffer();
    int length = b.getLength();
    int p = getPosition();
    if (p >= length)
    {
      token.set(TAG_EOF, length, length);
      return TAG_EOF;
    }
    char c = b.getChar(p);
    char next = p + 1 < length ? b.getChar(p + 1) : 0;
    int id;
    int end = p + 1;
    if (Character.isWhitespace(c))
    {
      id = TAG_WHITESPACE;
      while (end < length && Character.isWhitespace(b.getChar(end)))
      {
        end++;
      }
    }
    else if (c == '<')
    {
      id = TAG_SYMBOL;
      end = next == '/' || next == '?' || next == '!' ? p + 2 : p + 1;
      _state = _EXPECT_ELEMENT;
    }
    else if ((c == '/' || c == '?') && next == '>')
    {
      id = TAG_SYMBOL;
      end = p + 2;
      _state = _EXPECT_ELEMENT;
    }
    else if (c == '>')
    {
      id = TAG_SYMBOL;
      _state = _EXPECT_ELEMENT;
    }
    else if (c == '=')
    {
      id = TAG_SYMBOL;
      _state = _EXPECT_VALUE;
    }
    else if (c == '"' || c == '\'')
    {
      id = TAG_ATTRIBUTE_VALUE;
      while (end < length && b.getChar(end) != c && b.getChar(end) != '<')
      {
        end++;
      }
      end = end < length && b.getChar(end) == c ? end + 1 : end;
      _state = _EXPECT_ATTRIBUTE;
    }
    else if (_state == _EXPECT_VALUE)
    {
      id = TAG_ATTRIBUTE_VALUE;
      while (end < length && !_endsUnquotedValue(b, end, length))
      {
        end++;
      }
      _state = _EXPECT_ATTRIBUTE;
    }
    else if (_isNameChar(c))
    {
      id = _state == _EXPECT_ELEMENT ? TAG_ELEMENT_NAME : TAG_ATTRIBUTE_NAME;
      while (end < length && _isNameChar(b.getChar(end)))
      {
        end++;
      }
      _state = _EXPECT_ATTRIBUTE;
    }
    else
    {
      id = c == '/' ? TAG_SYMBOL : TAG_OTHER;
    }
    token.set(id, p, end);
    super.setPosition(end);
    return id;
  }

  private static boolean _endsUnquotedValue(ReadTextBuffer b, int i, int length)
  {
    char c = b.getChar(i);
    return Character.isWhitespace(c) || c == '>' || c == '<' ||
      (c == '/' && i + 1 < length && b.getChar(i + 1) == '>');
  }

  private static boolean _isNameChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' || c == '.' || c > 0x7F;
  }

  private static final int _EXPECT_ELEMENT = 0;
  private static final int _EXPECT_ATTRIBUTE = 1;
  private static final int _EXPECT_VALUE = 2;
  private int _state = _EXPECT_ELEMENT;
}
