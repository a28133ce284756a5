/* Stand-in for oracle.bali.xml.gui.base.BaseNodeCreatorGui (toolkit-neutral base of the NODE_CREATOR GUI). */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;

/**
 * Base of the GUIs that supply the default node creator (a wizard or
 * dialog) for keys whose metadata names none.
 */
public class BaseNodeCreatorGui extends XmlGui
{
  /** Creates the GUI for a view. */
  public BaseNodeCreatorGui(XmlView view)
  {
    super(view);
  }

  /**
   * Returns the default creator for a key; the base has no user interface
   * and returns null, so nodes are created without a dialog.
   */
  public NodeCreator getDefaultNodeCreator(XmlKey key)
  {
    return null;
  }
}
