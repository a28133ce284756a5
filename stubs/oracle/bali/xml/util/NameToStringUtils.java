/* Stand-in for oracle.bali.xml.util.NameToStringUtils: parses XmlKeys written as text (e.g. in metadata). */
package oracle.bali.xml.util;

import java.util.Map;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/** Parsing of keys written as "prefix:name", "name", "{namespace}name", with "@" for attributes. */
public final class NameToStringUtils
{
  private NameToStringUtils()
  {
  }

  /**
   * Parses the key starting at offset[0] (leading whitespace skipped),
   * leaving offset[0] after it. Prefixes are looked up in the map (the null
   * key holds the default namespace).
   */
  public static XmlKey parseXmlKeyWithPrefixMappings(Map<String, String> prefixes, String text,
                                                     int[] offset)
    throws ParseException
  {
    int p = (offset == null) ? 0 : offset[0];
    int n = text.length();
    while (p < n && Character.isWhitespace(text.charAt(p)))
      p++;
    if (p >= n)
      throw new ParseException("no key at offset " + p);
    boolean attribute = text.charAt(p) == '@';
    if (attribute)
      p++;
    String ns;
    if (p < n && text.charAt(p) == '{')
    {
      int close = text.indexOf('}', p);
      if (close < 0)
        throw new ParseException("unclosed '{' in \"" + text + "\"");
      ns = text.substring(p + 1, close);
      p = close + 1;
    }
    else
      ns = null;
    int start = p;
    while (p < n && !Character.isWhitespace(text.charAt(p)))
      p++;
    String name = text.substring(start, p);
    if (ns == null)
    {
      int colon = name.indexOf(':');
      if (colon >= 0)
      {
        String prefix = name.substring(0, colon);
        if (prefixes == null || !prefixes.containsKey(prefix))
          throw new ParseException("unknown prefix \"" + prefix + "\" in \"" + text + "\"");
        ns = prefixes.get(prefix);
        name = name.substring(colon + 1);
      }
      else if (!attribute && prefixes != null)
        ns = prefixes.get(null);
    }
    if (!XmlNameUtils.isValidName(name))
      throw new ParseException("\"" + name + "\" is not a valid name");
    if (offset != null)
      offset[0] = p;
    return attribute ? ImmutableXmlKey.createAttributeKey(ns, name) :
      ImmutableXmlKey.createElementKey(ns, name);
  }

  /** A key text that could not be parsed. */
  public static class ParseException extends Exception
  {
    /** Creates the exception. */
    public ParseException(String message)
    {
      super(message);
    }
  }
}
