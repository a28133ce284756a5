/* Stand-in for oracle.bali.xml.share.FastMessageFormat: replaces {0}, {1}, ... in a pattern (no other MessageFormat syntax). */
package oracle.bali.xml.share;

/** A simple message format: {n} is replaced by argument n; quotes are kept as they are. */
public class FastMessageFormat
{
  /** Creates a format of a pattern. */
  public FastMessageFormat(String pattern)
  {
    _pattern = (pattern == null) ? "" : pattern;
  }

  /** Formats the arguments. */
  public String format(Object... args)
  {
    StringBuilder b = new StringBuilder(_pattern.length() + 16);
    int n = _pattern.length();
    for (int i = 0; i < n; i++)
    {
      char c = _pattern.charAt(i);
      if (c == '{')
      {
        int close = _pattern.indexOf('}', i);
        if (close > i + 1)
        {
          String idx = _pattern.substring(i + 1, close);
          if (idx.matches("\\d+"))
          {
            int k = Integer.parseInt(idx);
            b.append((args != null && k < args.length) ? String.valueOf(args[k]) : "");
            i = close;
            continue;
          }
        }
      }
      b.append(c);
    }
    return b.toString();
  }

  /** Formats a pattern with arguments. */
  public static String formatMessage(String pattern, Object... args)
  {
    return new FastMessageFormat(pattern).format(args);
  }

  private final String _pattern;
}
