/* Stand-in (skeleton): oracle.bali.xml.model.XmlPreferences, written from how this project calls it. */
package oracle.bali.xml.model;

import oracle.bali.xml.preference.Preference;

public class XmlPreferences
{
  public XmlPreferences()
  {
  }
  public static final Preference SHOW_EXPERT_ITEMS = null;
}
