/* Stand-in (skeleton): oracle.bali.xml.gui.base.BaseGlobalNodeTypeGui, written from how this project calls it. */
package oracle.bali.xml.gui.base;

import java.beans.PropertyEditor;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;

public class BaseGlobalNodeTypeGui extends XmlGui
{
  public BaseGlobalNodeTypeGui()
  {
  }
  public BaseGlobalNodeTypeGui(XmlView a0)
  {
  }
  public NodeCreator getNodeCreator(XmlKey a0)
  {
    throw new UnsupportedOperationException("BaseGlobalNodeTypeGui.getNodeCreator");
  }
  public NodeCustomizer getNodeCustomizer(XmlKey a0)
  {
    throw new UnsupportedOperationException("BaseGlobalNodeTypeGui.getNodeCustomizer");
  }
  public PropertyEditor getPropertyEditor(XmlKey a0)
  {
    throw new UnsupportedOperationException("BaseGlobalNodeTypeGui.getPropertyEditor");
  }
}
