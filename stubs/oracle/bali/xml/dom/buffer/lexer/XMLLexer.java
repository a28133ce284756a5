/* Stand-in for oracle.bali.xml.dom.buffer.lexer.XMLLexer: splits XML text into markup and text tokens, tolerating unfinished markup. */
package oracle.bali.xml.dom.buffer.lexer;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Splits XML into the tokens of {@link XMLTokens}. Comments, CDATA sections
 * and processing instructions run to their terminator (or the end of the
 * buffer); tags and declarations end at {@code >} outside quotes, or before
 * a {@code <} that cannot belong to them, so lexing restarted at any
 * {@code <} outside comments and CDATA gives the same tokens.
 */
public class XMLLexer extends Lexer implements XMLTokens
{
  @Override
  public int lex(LexerToken token)
  {
    ReadTextBuffer buffer = getTextBuffer();
    int length = buffer.getLength();
    int p = getPosition();
    if (p >= length)
    {
      token.set(XML_EOF, length, length);
      return XML_EOF;
    }
    int id;
    int end;
    if (buffer.getChar(p) != '<')
    {
      id = XML_TEXT;
      end = _indexOf(buffer, "<", p, length, length);
    }
    else if (_startsWith(buffer, p, "<!--"))
    {
      id = XML_COMMENT;
      end = _indexOf(buffer, "-->", p + 4, length, length - 3) + 3;
    }
    else if (_startsWith(buffer, p, "<![CDATA["))
    {
      id = XML_CDATA;
      end = _indexOf(buffer, "]]>", p + 9, length, length - 3) + 3;
    }
    else if (_startsWith(buffer, p, "<!"))
    {
      id = XML_DOCTYPE;
      end = _declarationEnd(buffer, p + 2, length);
    }
    else if (_startsWith(buffer, p, "<?"))
    {
      id = _isXmlDeclaration(buffer, p, length) ? XML_DECLARATION : XML_PROCESSING_INSTRUCTION;
      end = _indexOf(buffer, "?>", p + 2, length, length - 2) + 2;
    }
    else if (_startsWith(buffer, p, "</"))
    {
      id = XML_END_TAG;
      end = _tagEnd(buffer, p + 2, length);
    }
    else
    {
      id = XML_START_TAG;
      end = _tagEnd(buffer, p + 1, length);
    }
    token.set(id, p, end);
    setPosition(end);
    return id;
  }

  /** {@code <?xml} followed by white space or {@code ?}. */
  private static boolean _isXmlDeclaration(ReadTextBuffer b, int p, int length)
  {
    if (!_startsWith(b, p, "<?xml"))
    {
      return false;
    }
    if (p + 5 >= length)
    {
      return true;
    }
    char c = b.getChar(p + 5);
    return c == '?' || Character.isWhitespace(c);
  }

  /** The end of a tag: after {@code >} outside quotes, else before {@code <}, else the buffer end. */
  private static int _tagEnd(ReadTextBuffer b, int from, int length)
  {
    char quote = 0;
    for (int i = from; i < length; i++)
    {
      char c = b.getChar(i);
      if (c == '<')
      {
        return i;
      }
      if (quote != 0)
      {
        quote = c == quote ? 0 : quote;
      }
      else if (c == '"' || c == '\'')
      {
        quote = c;
      }
      else if (c == '>')
      {
        return i + 1;
      }
    }
    return length;
  }

  /**
   * The end of a markup declaration: after the {@code >} outside quotes,
   * comments and the internal subset {@code [...]}; before a {@code <}
   * outside the subset; else the buffer end.
   */
  private static int _declarationEnd(ReadTextBuffer b, int from, int length)
  {
    char quote = 0;
    int depth = 0;
    for (int i = from; i < length; i++)
    {
      char c = b.getChar(i);
      if (quote != 0)
      {
        quote = c == quote ? 0 : quote;
      }
      else if (c == '"' || c == '\'')
      {
        quote = c;
      }
      else if (_startsWith(b, i, "<!--"))
      {
        i = _indexOf(b, "-->", i + 4, length, length - 3) + 2;
      }
      else if (c == '<' && depth == 0)
      {
        return i;
      }
      else if (c == '[')
      {
        depth++;
      }
      else if (c == ']')
      {
        depth = Math.max(0, depth - 1);
      }
      else if (c == '>' && depth == 0)
      {
        return i + 1;
      }
    }
    return length;
  }

  /** The offset of {@code s} at or after {@code from}, or {@code notFound}. */
  static int _indexOf(ReadTextBuffer b, String s, int from, int length, int notFound)
  {
    for (int i = from; i + s.length() <= length; i++)
    {
      if (_startsWith(b, i, s))
      {
        return i;
      }
    }
    return notFound;
  }

  static boolean _startsWith(ReadTextBuffer b, int p, String s)
  {
    if (p + s.length() > b.getLength())
    {
      return false;
    }
    for (int i = 0; i < s.length(); i++)
    {
      if (b.getChar(p + i) != s.charAt(i))
      {
        return false;
      }
    }
    return true;
  }
}
