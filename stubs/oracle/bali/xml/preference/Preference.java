/* Stand-in (skeleton): oracle.bali.xml.preference.Preference, written from how this project calls it. */
package oracle.bali.xml.preference;


public class Preference
{
  public Preference()
  {
  }
}
