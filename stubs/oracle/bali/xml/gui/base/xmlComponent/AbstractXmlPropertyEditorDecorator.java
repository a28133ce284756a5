/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyEditor;
import oracle.bali.xml.gui.base.inspector.editors.BooleanEditor;
import oracle.bali.xml.gui.swing.xmlComponent.XmlTextAreaEditor;

public class AbstractXmlPropertyEditorDecorator<T>
{
  public AbstractXmlPropertyEditorDecorator()
  {
  }
  public AbstractXmlPropertyEditorDecorator(PropertyEditor a0)
  {
  }
  public AbstractXmlPropertyEditorDecorator(BooleanEditor a0)
  {
  }
  public void addChildFocusListener(FocusListener a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.addChildFocusListener");
  }
  public String getAsText()
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.getAsText");
  }
  public Component getXmlComponent()
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.getXmlComponent");
  }
  public XmlComponentWrapper getXmlComponentWrapper()
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.getXmlComponentWrapper");
  }
  public void handleItemStateChanged(ItemEvent a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.handleItemStateChanged");
  }
  public void removeChildFocusListener(FocusListener a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.removeChildFocusListener");
  }
  public XmlTextAreaEditor setEnabled(boolean a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.setEnabled");
  }
  public void setValue(Object a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.setValue");
  }
  public void setValue(String a0)
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.setValue");
  }
  public void updatePropertyValueFromXmlComponent()
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.updatePropertyValueFromXmlComponent");
  }
  public void updateXmlComponentFromPropertyValue()
  {
    throw new UnsupportedOperationException("AbstractXmlPropertyEditorDecorator.updateXmlComponentFromPropertyValue");
  }
}
