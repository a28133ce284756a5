/* Stand-in (skeleton): oracle.bali.xml.preference.PreferenceChangeEvent, written from how this project calls it. */
package oracle.bali.xml.preference;

import java.beans.PropertyChangeEvent;

public class PreferenceChangeEvent extends PropertyChangeEvent
{
  public PreferenceChangeEvent(Object source, Preference pref, Object oldValue, Object newValue)
  {
    super(source, String.valueOf(pref), oldValue, newValue);
  }
  public Preference getPreference()
  {
    throw new UnsupportedOperationException("PreferenceChangeEvent.getPreference");
  }
}
