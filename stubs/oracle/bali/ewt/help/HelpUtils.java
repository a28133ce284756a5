/* Stand-in for oracle.bali.ewt.help.HelpUtils (help ids and providers kept as client properties), plain Swing. */
package oracle.bali.ewt.help;

import java.awt.Component;
import javax.swing.JComponent;

/**
 * Help ids and help providers, kept as client properties of components.
 */
public final class HelpUtils
{
  private HelpUtils()
  {
  }

  /**
   * Returns the id that stands for "no particular topic".
   */
  public static String getDefaultHelpID()
  {
    return _DEFAULT_ID;
  }

  /**
   * Returns the help id set on a component, or null.
   */
  public static String getHelpID(Component c)
  {
    if (c instanceof JComponent)
      return (String)((JComponent)c).getClientProperty(_ID_KEY);
    return null;
  }

  /**
   * Sets (or with null, removes) the help id of a component.
   */
  public static void setHelpID(JComponent c, String id)
  {
    if (c != null)
      c.putClientProperty(_ID_KEY, id);
  }

  /**
   * Returns the help provider of a component: the nearest one set on it or
   * an ancestor, else the default provider. Never null.
   */
  public static HelpProvider getHelpProvider(Component c)
  {
    for (Component p = c; p != null; p = p.getParent())
    {
      if (p instanceof JComponent)
      {
        Object o = ((JComponent)p).getClientProperty(_PROVIDER_KEY);
        if (o instanceof HelpProvider)
          return (HelpProvider)o;
      }
    }
    return _DEFAULT_PROVIDER;
  }

  /**
   * Sets (or with null, removes) the help provider of a component.
   */
  public static void setHelpProvider(JComponent c, HelpProvider provider)
  {
    if (c != null)
      c.putClientProperty(_PROVIDER_KEY, provider);
  }

  private static final String _ID_KEY = "oracle.bali.ewt.help.HelpID";
  private static final String _PROVIDER_KEY = "oracle.bali.ewt.help.HelpProvider";
  private static final String _DEFAULT_ID = "oracle.bali.ewt.help.defaultHelpID";
  private static final HelpProvider _DEFAULT_PROVIDER = new HelpProvider();
}
