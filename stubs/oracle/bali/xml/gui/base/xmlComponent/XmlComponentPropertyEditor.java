/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Component;
import java.awt.event.FocusListener;

public class XmlComponentPropertyEditor
{
  public XmlComponentPropertyEditor()
  {
  }
  public void addChildFocusListener(FocusListener a0)
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.addChildFocusListener");
  }
  public Component getXmlComponent()
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.getXmlComponent");
  }
  public XmlComponentLayoutOption getXmlComponentLayoutOption()
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.getXmlComponentLayoutOption");
  }
  public void removeChildFocusListener(FocusListener a0)
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.removeChildFocusListener");
  }
  public void setXmlComponentWrapper(XmlComponentWrapper a0)
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.setXmlComponentWrapper");
  }
  public void updatePropertyValueFromXmlComponent()
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.updatePropertyValueFromXmlComponent");
  }
  public void updateXmlComponentFromPropertyValue()
  {
    throw new UnsupportedOperationException("XmlComponentPropertyEditor.updateXmlComponentFromPropertyValue");
  }
}
