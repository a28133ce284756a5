/* Stand-in for oracle.bali.xml.preference.Preference: a named preference with a default value. */
package oracle.bali.xml.preference;

/** A named preference with a default value (preferences are equal by name). */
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

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof Preference) && ((Preference) o)._name.equals(_name);
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
  private final Object _default;
}
