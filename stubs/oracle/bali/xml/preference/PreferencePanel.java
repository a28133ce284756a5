/* Stand-in (skeleton): oracle.bali.xml.preference.PreferencePanel, written from how this project calls it. */
package oracle.bali.xml.preference;


public class PreferencePanel
{
  public PreferencePanel()
  {
  }
  public void load(Object a0)
  {
    throw new UnsupportedOperationException("PreferencePanel.load");
  }
  public void save(Object a0)
  {
    throw new UnsupportedOperationException("PreferencePanel.save");
  }
}
