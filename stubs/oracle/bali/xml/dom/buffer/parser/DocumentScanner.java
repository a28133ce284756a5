/* Stand-in for oracle.bali.xml.dom.buffer.parser.DocumentScanner (the tolerant XML scanner over a text buffer). */
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.locator.LocatorManager;
import oracle.bali.xml.dom.buffer.locator.SimpleLocator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;
import oracle.javatools.buffer.TextBuffer;

import org.apache.xerces.util.XMLChar;

/**
 * A tolerant XML scanner over a text buffer. It reports to a
 * {@link DocumentHandler}, in document order, the XML declaration, DOCTYPE,
 * start, empty and end tags, text, comments, CDATA sections and processing
 * instructions, each with locators holding exact text offsets.
 * <p>
 * Every construct that starts before the stop offset is reported whole (so
 * the tag holding the caret comes with all its attributes). Unfinished markup
 * is accepted: a tag without its {@code >} ends at the next {@code <} or at
 * the end of the buffer and is reported with
 * {@code isStartTagComplete() == false} (end tags: {@code complete == false});
 * an unterminated quoted value ends before the next {@code <}; unterminated
 * comments, CDATA sections and processing instructions run to the end of the
 * buffer. Names are resolved through the given {@link NamespaceDeclarations},
 * which the scanner pushes at each start tag and pops at its end tag when
 * that ends at or before the stop offset, so after the scan it holds the
 * bindings in scope at the stop offset. Problems are reported through
 * {@link DocumentHandler#handleError}; the end-of-document checks (unclosed
 * elements, missing root) run only when the whole buffer was scanned.
 */
public class DocumentScanner
{
  /**
   * Creates a scanner.
   */
  public DocumentScanner()
  {
  }

  /**
   * Sets whether one AttributeDeclarations object is reused for every tag
   * (the default, true) or each tag gets its own (false, needed by handlers
   * that keep them).
   */
  public void setReuseAttributeDeclarations(boolean reuse)
  {
    _reuse = reuse;
  }

  /**
   * Scans the buffer from its start, reporting every construct that starts
   * before stopOffset (a negative or too large stopOffset scans it all).
   */
  public void scanDocument(TextBuffer buffer, DocumentHandler handler,
                           LocatorManager manager,
                           NamespaceDeclarations namespaces, int stopOffset)
  {
    int len = buffer.getLength();
    scanDocument((len == 0) ? new char[0] : buffer.getChars(0, len), handler,
                 manager, namespaces, stopOffset);
  }

  /**
   * Scans the text like {@link #scanDocument(TextBuffer, DocumentHandler,
   * LocatorManager, NamespaceDeclarations, int)}.
   */
  public void scanDocument(char[] text, DocumentHandler handler,
                           LocatorManager manager,
                           NamespaceDeclarations namespaces, int stopOffset)
  {
    _len = text.length;
    _text = text;
    _stop = ((stopOffset < 0) || (stopOffset > _len)) ? _len : stopOffset;
    _handler = handler;
    _manager = manager;
    _ns = namespaces;
    _open.clear();
    _sawRoot = false;
    _rootClosed = false;
    _sawDoctype = false;
    _pos = 0;
    try
    {
      while (_pos < _stop)
      {
        if (_text[_pos] == '<')
        {
          _scanMarkup();
        }
        else
        {
          _scanText();
        }
      }
      if (_stop == _len)
      {
        for (int i = _open.size() - 1; i >= 0; i--)
        {
          _error("Element <" + _open.get(i) + "> is not closed", _len, _len);
        }
        if (!_sawRoot)
        {
          _error("The document has no root element", _len, _len);
        }
      }
    }
    finally
    {
      _text = null;
      _handler = null;
      _manager = null;
      _ns = null;
      _open.clear();
    }
  }

  private void _scanMarkup()
  {
    if (_startsWith("<?"))
    {
      _scanProcessingInstruction();
    }
    else if (_startsWith("<!--"))
    {
      _scanComment();
    }
    else if (_startsWith("<![CDATA["))
    {
      _scanCDATA();
    }
    else if (_startsWith("<!DOCTYPE"))
    {
      _scanDocumentType();
    }
    else if (_startsWith("<!"))
    {
      int start = _pos;
      _pos = _tagEnd(_pos + 2);
      _error("Unknown markup declaration", start, _pos);
    }
    else if (_startsWith("</"))
    {
      _scanEndTag();
    }
    else
    {
      _scanStartTag();
    }
  }

  private void _scanText()
  {
    int start = _pos;
    int end = start;
    while ((end < _len) && (_text[end] != '<'))
    {
      end++;
    }
    _pos = end;
    String characters = _decode(start, end, false);
    if (_open.isEmpty() && !_isWhitespace(start, end))
    {
      _error("Text is not allowed outside the root element", start, end);
    }
    _handler.handleText(characters, _textLocator(start, end));
  }

  private void _scanStartTag()
  {
    int start = _pos++;
    int nameStart = _pos;
    _readName("");
    int nameEnd = _pos;
    String qname = _string(nameStart, nameEnd);
    AttributeDeclarations attrs;
    if (_reuse)
    {
      _sharedAttrs.clear();
      attrs = _sharedAttrs;
    }
    else
    {
      attrs = new AttributeDeclarations();
    }

    boolean complete = false;
    boolean empty = false;
    int end;
    while (true)
    {
      _skipWhitespace();
      if (_pos >= _len)
      {
        end = _len;
        break;
      }
      char c = _text[_pos];
      if (c == '>')
      {
        complete = true;
        end = ++_pos;
        break;
      }
      if (c == '<')
      {
        end = _pos;
        break;
      }
      if (c == '/')
      {
        if ((_pos + 1 < _len) && (_text[_pos + 1] == '>'))
        {
          complete = true;
          empty = true;
          _pos += 2;
          end = _pos;
          break;
        }
        _error("'/' must be followed by '>'", _pos, _pos + 1);
        _pos++;
        continue;
      }
      _scanAttribute(attrs);
    }
    if (!complete)
    {
      _error("Tag <" + qname + "> is not terminated", start, end);
    }

    // namespace declarations of the tag apply to its own names
    _ns.pushScope();
    int count = attrs.getLength();
    for (int i = 0; i < count; i++)
    {
      ResolvedName raw = attrs.getResolvedName(i);
      String value = attrs.getValue(i);
      if ((raw.getPrefix() == null) && "xmlns".equals(raw.getLocalName()))
      {
        _ns.declare(null, value);
      }
      else if ("xmlns".equals(raw.getPrefix()))
      {
        if ((value == null) || value.isEmpty())
        {
          _error("The prefix " + raw.getLocalName() + " cannot be undeclared",
                 attrs.getLocator(i));
        }
        else
        {
          _ns.declare(raw.getLocalName(), value);
        }
      }
    }
    for (int i = 0; i < count; i++)
    {
      ResolvedName resolved = _resolveAttribute(attrs.getResolvedName(i),
                                                attrs.getLocator(i));
      attrs.setResolvedName(i, resolved);
      for (int j = 0; j < i; j++)
      {
        if (resolved.matches(attrs.getResolvedName(j)))
        {
          _error("Attribute " + resolved.getQualifiedName() +
                 " is repeated", attrs.getLocator(i));
        }
      }
    }
    SimpleLocator nameLocator = _manager.createSimpleLocator(nameStart, nameEnd);
    if (qname.isEmpty())
    {
      _error("Element name expected", start, end);
    }
    ResolvedName name = _resolve(qname, true, nameLocator);

    if (_open.isEmpty())
    {
      if (_rootClosed)
      {
        _error("Only one root element is allowed", start, end);
      }
      _sawRoot = true;
    }
    if (empty)
    {
      _handler.handleEmptyElement(
        name, attrs,
        _manager.createElementLocator(start, end, nameLocator, true));
      if (end <= _stop)
      {
        _ns.popScope();
        _rootClosed |= _open.isEmpty();
      }
    }
    else
    {
      _open.add(qname);
      _handler.handleStartElement(
        name, attrs,
        _manager.createElementLocator(start, end, nameLocator, complete));
    }
  }

  private void _scanAttribute(AttributeDeclarations attrs)
  {
    int start = _pos;
    char c = _text[_pos];
    if ((c == '=') || (c == '"') || (c == '\''))
    {
      if (c == '=')
      {
        _pos++;
      }
      else
      {
        _readQuoted();
      }
      _error("Attribute name expected", start, _pos);
      return;
    }
    _readName("");
    int nameEnd = _pos;
    SimpleLocator nameLocator = _manager.createSimpleLocator(start, nameEnd);
    SimpleLocator equalsLocator = null;
    TextLocator valueLocator = null;
    String value = null;
    int end = nameEnd;

    _skipWhitespace();
    if ((_pos < _len) && (_text[_pos] == '='))
    {
      equalsLocator = _manager.createSimpleLocator(_pos, _pos + 1);
      end = ++_pos;
      _skipWhitespace();
      if ((_pos < _len) && ((_text[_pos] == '"') || (_text[_pos] == '\'')))
      {
        int valueStart = _pos;
        int contentEnd = _readQuoted();
        end = _pos;
        valueLocator = _textLocator(valueStart, end);
        value = _decode(valueStart + 1, contentEnd, true);
      }
      else if ((_pos < _len) && !_isDelimiter(_text[_pos], ""))
      {
        int valueStart = _pos;
        _readName("");
        end = _pos;
        valueLocator = _textLocator(valueStart, end);
        value = _decode(valueStart, end, true);
        _error("Attribute value must be quoted", valueStart, end);
      }
      else
      {
        _error("Attribute value expected", start, end);
      }
    }
    else
    {
      _pos = nameEnd;
      _error("Attribute " + _string(start, nameEnd) + " has no value",
             start, nameEnd);
    }
    attrs.add(_splitName(_string(start, nameEnd), null), value,
              _manager.createAttributeLocator(start, end, nameLocator,
                                              equalsLocator, valueLocator));
  }

  /**
   * Reads a quoted string at _pos; returns the offset of the closing quote
   * (or where the unterminated value stops) and leaves _pos after it.
   */
  private int _readQuoted()
  {
    int start = _pos;
    char quote = _text[_pos++];
    while ((_pos < _len) && (_text[_pos] != quote) && (_text[_pos] != '<'))
    {
      _pos++;
    }
    int contentEnd = _pos;
    if ((_pos < _len) && (_text[_pos] == quote))
    {
      _pos++;
    }
    else
    {
      _error("Quoted value is not terminated", start, _pos);
    }
    return contentEnd;
  }

  private void _scanEndTag()
  {
    int start = _pos;
    _pos += 2;
    int nameStart = _pos;
    _readName("");
    int nameEnd = _pos;
    String qname = _string(nameStart, nameEnd);
    _skipWhitespace();
    boolean complete;
    if ((_pos < _len) && (_text[_pos] == '>'))
    {
      complete = true;
      _pos++;
    }
    else
    {
      int junk = _pos;
      while ((_pos < _len) && (_text[_pos] != '>') && (_text[_pos] != '<'))
      {
        _pos++;
      }
      complete = (_pos < _len) && (_text[_pos] == '>');
      if (complete)
      {
        _error("Unexpected text in end tag", junk, _pos);
        _pos++;
      }
      else
      {
        _error("End tag </" + qname + "> is not terminated", start, _pos);
      }
    }
    int end = _pos;
    SimpleLocator locator = _manager.createSimpleLocator(start, end);
    ResolvedName name =
      _resolve(qname, true, _manager.createSimpleLocator(nameStart, nameEnd));
    _handler.handleEndElement(name, locator, complete);

    if (end <= _stop)
    {
      int index = _open.lastIndexOf(qname);
      if (index < 0)
      {
        _error("End tag </" + qname + "> matches no open element", start, end);
      }
      else
      {
        for (int i = _open.size() - 1; i >= index; i--)
        {
          if (i > index)
          {
            _error("Element <" + _open.get(i) + "> is not closed", start, end);
          }
          _open.remove(i);
          _ns.popScope();
        }
        _rootClosed |= _open.isEmpty();
      }
    }
  }

  private void _scanComment()
  {
    int start = _pos;
    int close = _indexOf("-->", start + 4);
    int contentEnd = (close < 0) ? _len : close;
    _pos = (close < 0) ? _len : close + 3;
    if (close < 0)
    {
      _error("Comment is not terminated", start, _pos);
    }
    _handler.handleComment(_string(start + 4, contentEnd),
                           _manager.createSimpleLocator(start, _pos));
  }

  private void _scanCDATA()
  {
    int start = _pos;
    int close = _indexOf("]]>", start + 9);
    int contentEnd = (close < 0) ? _len : close;
    _pos = (close < 0) ? _len : close + 3;
    if (close < 0)
    {
      _error("CDATA section is not terminated", start, _pos);
    }
    if (_open.isEmpty())
    {
      _error("CDATA is not allowed outside the root element", start, _pos);
    }
    _handler.handleCDATASection(_string(start + 9, contentEnd),
                                _manager.createSimpleLocator(start, _pos));
  }

  private void _scanProcessingInstruction()
  {
    int start = _pos;
    _pos += 2;
    int targetStart = _pos;
    _readName("?");
    String target = _string(targetStart, _pos);
    _skipWhitespace();
    int dataStart = _pos;
    int close = _indexOf("?>", dataStart);
    int dataEnd = (close < 0) ? _len : close;
    _pos = (close < 0) ? _len : close + 2;
    if (close < 0)
    {
      _error("Processing instruction is not terminated", start, _pos);
    }
    String data = _string(dataStart, dataEnd);
    if (target.isEmpty())
    {
      _error("Processing instruction target expected", start, _pos);
    }
    if (target.equalsIgnoreCase("xml"))
    {
      if ((start != 0) || !target.equals("xml"))
      {
        _error("The XML declaration must be at the very start", start, _pos);
        return;
      }
      _handler.handleXMLDeclaration(_pseudoAttribute(data, "version"),
                                    _pseudoAttribute(data, "encoding"),
                                    _pseudoAttribute(data, "standalone"),
                                    _manager.createDeclarationLocator(start, _pos));
      return;
    }
    _handler.handleProcessingInstruction(
      target, data, _manager.createSimpleLocator(start, _pos));
  }

  private void _scanDocumentType()
  {
    int start = _pos;
    _pos += 9;
    _skipWhitespace();
    int nameStart = _pos;
    _readName("[");
    int nameEnd = _pos;
    String publicID = null;
    String systemID = null;
    _skipWhitespace();
    if (_startsWith("PUBLIC"))
    {
      _pos += 6;
      publicID = _readLiteral();
      systemID = _readLiteral();
    }
    else if (_startsWith("SYSTEM"))
    {
      _pos += 6;
      systemID = _readLiteral();
    }
    _skipWhitespace();
    if ((_pos < _len) && (_text[_pos] == '['))
    {
      _pos++;
      while ((_pos < _len) && (_text[_pos] != ']'))
      {
        char c = _text[_pos];
        if ((c == '"') || (c == '\''))
        {
          int close = _indexOf(String.valueOf(c), _pos + 1);
          _pos = (close < 0) ? _len : close + 1;
        }
        else if (_startsWith("<!--"))
        {
          int close = _indexOf("-->", _pos + 4);
          _pos = (close < 0) ? _len : close + 3;
        }
        else
        {
          _pos++;
        }
      }
      if (_pos < _len)
      {
        _pos++;
      }
      _skipWhitespace();
    }
    if ((_pos < _len) && (_text[_pos] == '>'))
    {
      _pos++;
    }
    else
    {
      _pos = _tagEnd(_pos);
      _error("DOCTYPE declaration is not terminated properly", start, _pos);
    }
    if (nameStart == nameEnd)
    {
      _error("DOCTYPE root name expected", start, _pos);
    }
    if (_sawDoctype || _sawRoot)
    {
      _error("DOCTYPE is only allowed once, before the root element", start,
             _pos);
    }
    _sawDoctype = true;
    DocumentTypeLocator docTypeLocator =
      _manager.createDocumentTypeLocator(start, _pos);
    _handler.handleDocumentType(_splitName(_string(nameStart, nameEnd), null),
                                publicID, systemID,
                                _manager.createSimpleLocator(start, _pos),
                                docTypeLocator);
  }

  private String _readLiteral()
  {
    _skipWhitespace();
    if ((_pos < _len) && ((_text[_pos] == '"') || (_text[_pos] == '\'')))
    {
      int start = _pos;
      int contentEnd = _readQuoted();
      return _string(start + 1, contentEnd);
    }
    return null;
  }

  private ResolvedName _resolve(String qname, boolean useDefault,
                                Locator locator)
  {
    ResolvedName raw = _splitName(qname, null);
    String prefix = raw.getPrefix();
    String namespace;
    if (prefix == null)
    {
      namespace = useDefault ? _ns.getDefaultNamespace() : null;
    }
    else
    {
      namespace = _ns.getNamespace(prefix);
      if (namespace == null)
      {
        _error("The prefix " + prefix + " is not bound", locator);
      }
    }
    if (!qname.isEmpty() && !_isValidQName(raw))
    {
      _error("Invalid name " + qname, locator);
    }
    return new ResolvedName(prefix, raw.getLocalName(), namespace);
  }

  private ResolvedName _resolveAttribute(ResolvedName raw, Locator locator)
  {
    if ((raw.getPrefix() == null) && "xmlns".equals(raw.getLocalName()))
    {
      return new ResolvedName(null, "xmlns",
                              NamespaceDeclarations.XMLNS_NAMESPACE);
    }
    return _resolve(raw.getQualifiedName(), false, locator);
  }

  private static boolean _isValidQName(ResolvedName name)
  {
    return XMLChar.isValidNCName(name.getLocalName()) &&
      ((name.getPrefix() == null) || XMLChar.isValidNCName(name.getPrefix()));
  }

  /**
   * Splits prefix:local at the first colon (a leading colon is not a prefix).
   */
  private static ResolvedName _splitName(String qname, String namespace)
  {
    int colon = qname.indexOf(':');
    if (colon > 0)
    {
      return new ResolvedName(qname.substring(0, colon),
                              qname.substring(colon + 1), namespace);
    }
    return new ResolvedName(null, qname, namespace);
  }

  private static String _pseudoAttribute(String data, String name)
  {
    Matcher m = Pattern.compile("(?:^|\\s)" + name +
                                "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')").matcher(data);
    if (m.find())
    {
      return (m.group(1) != null) ? m.group(1) : m.group(2);
    }
    return null;
  }

  /**
   * Replaces entity and character references (and, in attribute values,
   * whitespace characters by spaces) in [start, end).
   */
  private String _decode(int start, int end, boolean attribute)
  {
    StringBuilder sb = new StringBuilder(Math.max(0, end - start));
    for (int i = start; i < end; i++)
    {
      char c = _text[i];
      if (c == '&')
      {
        int semi = i + 1;
        while ((semi < end) && (semi - i < 40) && (_text[semi] != ';') &&
               !_isDelimiter(_text[semi], "&"))
        {
          semi++;
        }
        if ((semi >= end) || (_text[semi] != ';'))
        {
          _error("'&' must start an entity or character reference", i, i + 1);
          sb.append(c);
          continue;
        }
        String ref = _string(i + 1, semi);
        String replacement = _reference(ref);
        if (replacement == null)
        {
          if (ref.startsWith("#") || !_sawDoctype)
          {
            _error("Unknown reference &" + ref + ";", i, semi + 1);
          }
          replacement = "&" + ref + ";";
        }
        sb.append(replacement);
        i = semi;
      }
      else if (attribute && ((c == '\t') || (c == '\n') || (c == '\r')))
      {
        sb.append(' ');
      }
      else
      {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  private static String _reference(String ref)
  {
    switch (ref)
    {
      case "lt": return "<";
      case "gt": return ">";
      case "amp": return "&";
      case "quot": return "\"";
      case "apos": return "'";
      default: break;
    }
    if (ref.startsWith("#"))
    {
      try
      {
        int code = ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16)
          : Integer.parseInt(ref.substring(1));
        if (XMLChar.isValid(code) || XMLChar.isSupplemental(code))
        {
          return new String(Character.toChars(code));
        }
      }
      catch (NumberFormatException e)
      {
        return null;
      }
    }
    return null;
  }

  private void _readName(String extraDelimiters)
  {
    while ((_pos < _len) && !_isDelimiter(_text[_pos], extraDelimiters))
    {
      _pos++;
    }
  }

  private static boolean _isDelimiter(char c, String extra)
  {
    switch (c)
    {
      case ' ': case '\t': case '\n': case '\r': case '\f':
      case '<': case '>': case '/': case '=': case '"': case '\'':
        return true;
      default:
        return extra.indexOf(c) >= 0;
    }
  }

  private static boolean _isSpace(char c)
  {
    return (c == ' ') || (c == '\t') || (c == '\n') || (c == '\r') ||
      (c == '\f');
  }

  private void _skipWhitespace()
  {
    while ((_pos < _len) && _isSpace(_text[_pos]))
    {
      _pos++;
    }
  }

  private boolean _isWhitespace(int start, int end)
  {
    for (int i = start; i < end; i++)
    {
      if (!_isSpace(_text[i]))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the offset after the next '>' from offset, or that of the next
   * '<', or the buffer length.
   */
  private int _tagEnd(int offset)
  {
    for (int i = offset; i < _len; i++)
    {
      if (_text[i] == '>')
      {
        return i + 1;
      }
      if (_text[i] == '<')
      {
        return i;
      }
    }
    return _len;
  }

  private boolean _startsWith(String s)
  {
    if (_pos + s.length() > _len)
    {
      return false;
    }
    for (int i = 0; i < s.length(); i++)
    {
      if (_text[_pos + i] != s.charAt(i))
      {
        return false;
      }
    }
    return true;
  }

  private int _indexOf(String s, int from)
  {
    int last = _len - s.length();
    for (int i = from; i <= last; i++)
    {
      int j = 0;
      while ((j < s.length()) && (_text[i + j] == s.charAt(j)))
      {
        j++;
      }
      if (j == s.length())
      {
        return i;
      }
    }
    return -1;
  }

  private String _string(int start, int end)
  {
    return new String(_text, start, Math.max(0, end - start));
  }

  private TextLocator _textLocator(int start, int end)
  {
    return _manager.createTextLocator(
      Collections.singletonList(_manager.createSimpleLocator(start, end)));
  }

  private void _error(String message, int start, int end)
  {
    _handler.handleError(message, _manager.createSimpleLocator(start, end));
  }

  private void _error(String message, Locator locator)
  {
    _error(message, locator.getStartOffset(), locator.getEndOffset());
  }

  private boolean _reuse = true;
  private final AttributeDeclarations _sharedAttrs = new AttributeDeclarations();
  private final List<String> _open = new ArrayList<String>();
  private char[] _text;
  private int _len;
  private int _stop;
  private int _pos;
  private DocumentHandler _handler;
  private LocatorManager _manager;
  private NamespaceDeclarations _ns;
  private boolean _sawRoot;
  private boolean _rootClosed;
  private boolean _sawDoctype;
}
