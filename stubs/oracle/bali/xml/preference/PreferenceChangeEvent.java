/* Stand-in for oracle.bali.xml.preference.PreferenceChangeEvent: a preference value changed. */
package oracle.bali.xml.preference;

import java.beans.PropertyChangeEvent;

/** A PropertyChangeEvent (property name = preference name) that names its Preference. */
public class PreferenceChangeEvent extends PropertyChangeEvent
{
  /** Creates the event. */
  public PreferenceChangeEvent(Object source, Preference pref, Object oldValue, Object newValue)
  {
    super(source, pref.getName(), oldValue, newValue);
    _pref = pref;
  }

  /** The preference that changed. */
  public Preference getPreference()
  {
    return _pref;
  }

  private final Preference _pref;
}
