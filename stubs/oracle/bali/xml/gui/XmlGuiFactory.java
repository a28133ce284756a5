/* Stand-in for oracle.bali.xml.gui.XmlGuiFactory: creates the GUI of a usage over a view. */
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/** Creates GUIs; null means "not mine" (the context asks the next factory). */
public abstract class XmlGuiFactory
{
  /** Creates the factory. */
  protected XmlGuiFactory()
  {
  }

  /** The GUI of a usage over a view, or null when this factory has none. */
  public abstract XmlGui createGui(XmlView view, XmlUsage usage);
}
