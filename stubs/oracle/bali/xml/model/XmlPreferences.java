/* Stand-in for oracle.bali.xml.model.XmlPreferences: the preferences of the XML model framework. */
package oracle.bali.xml.model;

import oracle.bali.xml.preference.Preference;

/** The framework's preferences. */
public final class XmlPreferences
{
  private XmlPreferences()
  {
  }

  /** Show expert properties in the inspector (Boolean, default false). */
  public static final Preference SHOW_EXPERT_ITEMS = new Preference("showExpertItems", Boolean.FALSE);
}
