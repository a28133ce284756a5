/* Stand-in for oracle.bali.xml.gui.base.BaseXmlGuiFactory (the XML GUI framework's base GUI factory). */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * Base of the toolkit GUI factories. Subclasses create the GUIs for the
 * usages they serve and call this for the others.
 */
public class BaseXmlGuiFactory extends XmlGuiFactory
{
  /** Creates the factory. */
  public BaseXmlGuiFactory()
  {
  }

  /**
   * Returns the GUI for a usage this factory serves, or null for a usage it
   * does not know (e.g. LAYOUT_EDITOR), so that the context asks the next
   * factory or caches "no GUI".
   */
  @Override
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return null;
  }
}
