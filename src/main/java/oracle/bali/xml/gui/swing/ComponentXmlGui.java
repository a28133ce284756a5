package oracle.bali.xml.gui.swing;

import java.awt.Component;

/**
 * This interface is used to extend {@link XmlGui}s whose UI contribution to the swing user interface is a Component (e.g. structure browser, inspector, palette, status bar).
 *
 */
public interface ComponentXmlGui<ComponentType extends Component>
{
  /**
   * Accesses a Component containing the user interface for this gui.
   * <p>
   * @return A non-null Component 
   * @see oracle.bali.xml.gui.XmlGui
   */
  public ComponentType getComponent();
}
