/* Stand-in (skeleton): oracle.bali.xml.gui.base.ceditor.BaseXmlCodeEditorGui, written from how this project calls it. */
package oracle.bali.xml.gui.base.ceditor;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlView;

public class BaseXmlCodeEditorGui extends XmlGui
{
  public BaseXmlCodeEditorGui()
  {
  }
  public BaseXmlCodeEditorGui(XmlView a0)
  {
  }
  public XmlView getView()
  {
    throw new UnsupportedOperationException("BaseXmlCodeEditorGui.getView");
  }
}
