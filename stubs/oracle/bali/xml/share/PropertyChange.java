/* Stand-in for oracle.bali.xml.share.PropertyChange: one property's old and new value. */
package oracle.bali.xml.share;

/** An immutable change of a named property. */
public final class PropertyChange
{
  /** Creates the change. */
  public PropertyChange(String name, Object oldValue, Object newValue)
  {
    _name = name;
    _old = oldValue;
    _new = newValue;
  }

  /** The property name. */
  public String getName()
  {
    return _name;
  }

  /** The value before. */
  public Object getOldValue()
  {
    return _old;
  }

  /** The value after. */
  public Object getNewValue()
  {
    return _new;
  }

  /** The new value as a boolean (false unless Boolean.TRUE). */
  public boolean getNewBooleanValue()
  {
    return Boolean.TRUE.equals(_new);
  }

  /** A change from this change's old value to another's new value. */
  public PropertyChange merge(PropertyChange later)
  {
    return new PropertyChange(_name, _old, later._new);
  }

  @Override
  public String toString()
  {
    return _name + ": " + _old + " -> " + _new;
  }

  private final String _name;
  private final Object _old;
  private final Object _new;
}
