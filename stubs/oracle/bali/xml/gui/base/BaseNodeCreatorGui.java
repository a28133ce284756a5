/* Stand-in (skeleton): oracle.bali.xml.gui.base.BaseNodeCreatorGui, written from how this project calls it. */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;

public class BaseNodeCreatorGui extends XmlGui
{
  public BaseNodeCreatorGui()
  {
  }
  public BaseNodeCreatorGui(XmlView a0)
  {
  }
  public NodeCreator getDefaultNodeCreator(XmlKey a0)
  {
    throw new UnsupportedOperationException("BaseNodeCreatorGui.getDefaultNodeCreator");
  }
}
