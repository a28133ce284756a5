package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.JTextField;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.metadata.XmlKey;

public class SwingXmlComponentWrapperImpl extends XmlComponentWrapper
{
  public SwingXmlComponentWrapperImpl()
  {
  }
  public SwingXmlComponentWrapperImpl(JTextField a0, XmlKey a1, SwingXmlPanelGui a2, AbstractSwingXmlPanelWrapper a3, XmlKey a4)
  {
  }
  public static SwingXmlComponentWrapperImpl create(XmlKey a0, SwingXmlPanelGui a1, AbstractSwingXmlPanelWrapper a2, XmlKey a3)
  {
    throw new UnsupportedOperationException("SwingXmlComponentWrapperImpl.create");
  }
  public void updateXmlComponentFromModel()
  {
    throw new UnsupportedOperationException("SwingXmlComponentWrapperImpl.updateXmlComponentFromModel");
  }
}
