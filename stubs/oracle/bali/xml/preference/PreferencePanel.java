/* Stand-in for oracle.bali.xml.preference.PreferencePanel: a panel editing the preferences of a PreferenceManager. */
package oracle.bali.xml.preference;

import javax.swing.JPanel;

/**
 * A panel editing preferences. Subclasses show the values of the manager
 * (an XmlContext's {@code getPreferenceManager()}) in {@link #load} and
 * store them back in {@link #save}.
 */
public abstract class PreferencePanel extends JPanel
{
  /** Creates the panel. */
  protected PreferencePanel()
  {
  }

  /** Shows the manager's values. */
  public abstract void load(PreferenceManager preferenceManager);

  /** Stores the edited values into the manager. */
  public abstract void save(PreferenceManager preferenceManager);
}
