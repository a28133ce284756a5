/* Stand-in for oracle.bali.xml.gui.base.BaseNodeCustomizerGui (toolkit-neutral base of the NODE_CUSTOMIZER GUI). */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCustomizer;

/**
 * Base of the GUIs that supply the default node customizer (a wizard or
 * dialog) for keys whose metadata names none.
 */
public class BaseNodeCustomizerGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseNodeCustomizerGui(XmlView view)
  {
    super(view);
  }

  /**
   * Returns the default customizer for a key; the base has no user
   * interface and returns null (nothing to customize).
   */
  public NodeCustomizer getDefaultNodeCustomizer(XmlKey key)
  {
    return null;
  }
}
