/* Part of the stand-in XML framework: holds preference values and tells listeners of changes. */
package oracle.bali.xml.preference;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The preference values of a context. */
public class PreferenceManager
{
  /** Creates an empty manager (every preference at its default). */
  public PreferenceManager()
  {
  }

  /** The value of a preference (its default until set). */
  public synchronized Object getValue(Preference pref)
  {
    return _values.containsKey(pref) ? _values.get(pref) : pref.getDefaultValue();
  }

  /** Sets a value, firing a PreferenceChangeEvent when it changed. */
  public void setValue(Preference pref, Object value)
  {
    Object old;
    synchronized (this)
    {
      old = getValue(pref);
      _values.put(pref, value);
    }
    if (old == null ? value == null : old.equals(value))
      return;
    PreferenceChangeEvent e = new PreferenceChangeEvent(this, pref, old, value);
    for (PropertyChangeListener l : _listeners)
      l.propertyChange(e);
  }

  /** Adds a listener of PreferenceChangeEvents. */
  public void addPreferenceChangeListener(PropertyChangeListener l)
  {
    _listeners.add(l);
  }

  /** Removes a listener. */
  public void removePreferenceChangeListener(PropertyChangeListener l)
  {
    _listeners.remove(l);
  }

  private final Map<Preference, Object> _values = new HashMap<Preference, Object>();
  private final List<PropertyChangeListener> _listeners =
    new CopyOnWriteArrayList<PropertyChangeListener>();
}
