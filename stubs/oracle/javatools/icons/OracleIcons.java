/* Stand-in (skeleton): oracle.javatools.icons.OracleIcons, written from how this project calls it. */
package oracle.javatools.icons;

import javax.swing.Icon;

public class OracleIcons
{
  public OracleIcons()
  {
  }
  public static Icon getIcon(String a0)
  {
    throw new UnsupportedOperationException("OracleIcons.getIcon");
  }
}
