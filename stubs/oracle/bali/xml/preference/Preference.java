/* Stand-in for oracle.bali.xml.preference.Preference: a named preference with a default value. */
package oracle.bali.xml.preference;

/** A named preference with a default value (each is one constant, compared as itself). */
public class Preference
{
  /** Creates a preference. */
  public Preference(String name, Object defaultValue)
  {
    _name = name;
    _default = defaultValue;
  }

  /** The name. */
  public String getName()
  {
    return _name;
  }

  /** The value used until one is set. */
  public Object getDefaultValue()
  {
    return _default;
  }

  private final String _name;
  private final Object _default;
}
