/* Stand-in for oracle.bali.xml.grammar.PrefixName (a prefix:name value, as in an xsd:QName attribute). */
package oracle.bali.xml.grammar;

/**
 * A name with an optional namespace prefix, "prefix:name" or "name".
 */
public final class PrefixName
{
  private PrefixName(String prefix, String name)
  {
    _prefix = prefix;
    _name = name;
  }

  /** Parses "prefix:name" or "name". */
  public static PrefixName getPrefixName(String text)
  {
    int sep = text.indexOf(':');
    if (sep < 0)
      return new PrefixName(null, text);
    return getPrefixName(text.substring(0, sep), text.substring(sep + 1));
  }

  /** The name with the given prefix (null or "" for none). */
  public static PrefixName getPrefixName(String prefix, String name)
  {
    return new PrefixName("".equals(prefix) ? null : prefix, name);
  }

  /** The part after the colon. */
  public String getName()
  {
    return _name;
  }

  /** The prefix, or null. */
  public String getPrefix()
  {
    return _prefix;
  }

  /** "prefix:name", or "name" without a prefix. */
  public String getPrefixName()
  {
    return _prefix == null ? _name : _prefix + ":" + _name;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof PrefixName && getPrefixName().equals(((PrefixName)o).getPrefixName());
  }

  @Override
  public int hashCode()
  {
    return getPrefixName().hashCode();
  }

  @Override
  public String toString()
  {
    return getPrefixName();
  }

  private final String _prefix;
  private final String _name;
}
