/* Part of the stand-in XML model framework: a tolerant XML text scanner (never fails; reports markup with offsets). */
package oracle.bali.xml.dom.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans XML text into {@link ScanHandler} callbacks, tolerating errors:
 * unterminated constructs end at the end of the text (or, for tags, before
 * the next '&lt;'), stray '&lt;' is text. The XML declaration and DOCTYPE
 * are not reported (they stay plain text between nodes).
 */
public final class TolerantXmlScanner
{
  /** Scans the text. */
  public static void scan(String s, ScanHandler h)
  {
    new TolerantXmlScanner(s, h)._scan();
  }

  private TolerantXmlScanner(String s, ScanHandler h)
  {
    _s = s;
    _h = h;
    _n = s.length();
  }

  private void _scan()
  {
    int pos = 0;
    while (pos < _n)
    {
      if (_s.charAt(pos) != '<')
      {
        int lt = _s.indexOf('<', pos);
        int end = (lt < 0) ? _n : lt;
        _h.text(decode(_s, pos, end), pos, end);
        pos = end;
      }
      else if (_s.startsWith("<!--", pos))
      {
        int e = _s.indexOf("-->", pos + 4);
        int end = (e < 0) ? _n : e + 3;
        _h.comment(_s.substring(pos + 4, (e < 0) ? _n : e), pos, end);
        pos = end;
      }
      else if (_s.startsWith("<![CDATA[", pos))
      {
        int e = _s.indexOf("]]>", pos + 9);
        int end = (e < 0) ? _n : e + 3;
        _h.cdata(_s.substring(pos + 9, (e < 0) ? _n : e), pos, end);
        pos = end;
      }
      else if (_s.startsWith("<?", pos))
      {
        int e = _s.indexOf("?>", pos + 2);
        int end = (e < 0) ? _n : e + 2;
        int nameEnd = _nameEnd(pos + 2);
        String target = _s.substring(pos + 2, nameEnd);
        if (!target.equals("xml") && target.length() > 0)
        {
          int dataStart = nameEnd;
          int dataEnd = (e < 0) ? _n : e;
          while (dataStart < dataEnd && Character.isWhitespace(_s.charAt(dataStart)))
            dataStart++;
          _h.processingInstruction(target, _s.substring(Math.min(dataStart, dataEnd), dataEnd),
                                   pos, end);
        }
        pos = end;
      }
      else if (_s.startsWith("<!", pos))
      {
        pos = _skipDeclaration(pos);
      }
      else if (_s.startsWith("</", pos))
      {
        int nameEnd = _nameEnd(pos + 2);
        String name = _s.substring(pos + 2, nameEnd);
        int end = _tagEnd(nameEnd);
        _h.endElement(name, pos, end);
        pos = end;
      }
      else if (pos + 1 < _n && _isNameStart(_s.charAt(pos + 1)))
      {
        pos = _startTag(pos);
      }
      else
      {
        int lt = _s.indexOf('<', pos + 1);
        int end = (lt < 0) ? _n : lt;
        _h.text(decode(_s, pos, end), pos, end);
        pos = end;
      }
    }
  }

  private int _startTag(int pos)
  {
    int nameEnd = _nameEnd(pos + 1);
    String name = _s.substring(pos + 1, nameEnd);
    List<ScanHandler.ScannedAttribute> attrs = new ArrayList<ScanHandler.ScannedAttribute>();
    int p = nameEnd;
    while (true)
    {
      int wsStart = p;
      while (p < _n && Character.isWhitespace(_s.charAt(p)))
        p++;
      if (p >= _n || _s.charAt(p) == '<')
      {
        _h.startElement(name, attrs, pos, p, false);
        return p;
      }
      char c = _s.charAt(p);
      if (c == '>')
      {
        _h.startElement(name, attrs, pos, p + 1, false);
        return p + 1;
      }
      if (c == '/' && p + 1 < _n && _s.charAt(p + 1) == '>')
      {
        _h.startElement(name, attrs, pos, p + 2, true);
        return p + 2;
      }
      if (!_isNameStart(c))
      {
        p++;
        continue;
      }
      int aNameStart = p;
      int aNameEnd = _nameEnd(p);
      String aName = _s.substring(aNameStart, aNameEnd);
      p = aNameEnd;
      int q = p;
      while (q < _n && Character.isWhitespace(_s.charAt(q)))
        q++;
      String value = "";
      if (q < _n && _s.charAt(q) == '=')
      {
        q++;
        while (q < _n && Character.isWhitespace(_s.charAt(q)))
          q++;
        if (q < _n && (_s.charAt(q) == '"' || _s.charAt(q) == '\''))
        {
          char quote = _s.charAt(q);
          int close = _s.indexOf(quote, q + 1);
          int lt = _s.indexOf('<', q + 1);
          if (close < 0 || (lt >= 0 && lt < close))
          {
            int stop = _tagStop(q + 1);
            value = decode(_s, q + 1, stop);
            p = stop;
          }
          else
          {
            value = decode(_s, q + 1, close);
            p = close + 1;
          }
        }
        else
        {
          int v = q;
          while (v < _n && !Character.isWhitespace(_s.charAt(v)) &&
                 _s.charAt(v) != '>' && _s.charAt(v) != '<' &&
                 !_s.startsWith("/>", v))
            v++;
          value = decode(_s, q, v);
          p = v;
        }
      }
      attrs.add(new ScanHandler.ScannedAttribute(aName, value, wsStart, aNameStart, p));
    }
  }

  /** Offset of the first '&gt;' or '&lt;' at or after p (or the end). */
  private int _tagStop(int p)
  {
    while (p < _n && _s.charAt(p) != '>' && _s.charAt(p) != '<')
      p++;
    return p;
  }

  /** Offset after the '&gt;' ending a tag (or before the next '&lt;'). */
  private int _tagEnd(int p)
  {
    int stop = _tagStop(p);
    return (stop < _n && _s.charAt(stop) == '>') ? stop + 1 : stop;
  }

  private int _skipDeclaration(int pos)
  {
    int depth = 0;
    int p = pos + 2;
    char quote = 0;
    while (p < _n)
    {
      char c = _s.charAt(p);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '"' || c == '\'')
        quote = c;
      else if (c == '[')
        depth++;
      else if (c == ']')
        depth--;
      else if (c == '>' && depth <= 0)
        return p + 1;
      p++;
    }
    return _n;
  }

  private int _nameEnd(int p)
  {
    while (p < _n && _isNameChar(_s.charAt(p)))
      p++;
    return p;
  }

  private static boolean _isNameStart(char c)
  {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  private static boolean _isNameChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '-' ||
           c == '.' || c == '\u00B7';
  }

  /** Decodes the predefined and character entity references of s[start, end). */
  public static String decode(String s, int start, int end)
  {
    int amp = s.indexOf('&', start);
    if (amp < 0 || amp >= end)
      return s.substring(start, end);
    StringBuilder b = new StringBuilder(end - start);
    int p = start;
    while (p < end)
    {
      char c = s.charAt(p);
      if (c == '&')
      {
        int semi = s.indexOf(';', p);
        if (semi > p && semi < end && semi - p <= 12)
        {
          String ref = s.substring(p + 1, semi);
          String rep = _entity(ref);
          if (rep != null)
          {
            b.append(rep);
            p = semi + 1;
            continue;
          }
        }
      }
      b.append(c);
      p++;
    }
    return b.toString();
  }

  private static String _entity(String ref)
  {
    switch (ref)
    {
      case "lt":
        return "<";
      case "gt":
        return ">";
      case "amp":
        return "&";
      case "quot":
        return "\"";
      case "apos":
        return "'";
      default:
        break;
    }
    if (ref.startsWith("#"))
    {
      try
      {
        int cp = ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16) :
          Integer.parseInt(ref.substring(1));
        return new String(Character.toChars(cp));
      }
      catch (RuntimeException e)
      {
        return null;
      }
    }
    return null;
  }

  private final String _s;
  private final ScanHandler _h;
  private final int _n;
}
