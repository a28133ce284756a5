/* Stand-in (skeleton): oracle.bali.xml.gui.base.BaseNodeCustomizerGui, written from how this project calls it. */
package oracle.bali.xml.gui.base;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCustomizer;

public class BaseNodeCustomizerGui extends XmlGui
{
  public BaseNodeCustomizerGui()
  {
  }
  public BaseNodeCustomizerGui(XmlView a0)
  {
  }
  public NodeCustomizer getDefaultNodeCustomizer(XmlKey a0)
  {
    throw new UnsupportedOperationException("BaseNodeCustomizerGui.getDefaultNodeCustomizer");
  }
}
