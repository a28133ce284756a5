/* Stand-in (skeleton): oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper, written from how this project calls it. */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Container;
import javax.swing.JTabbedPane;

public class XmlComponentWrapper
{
  public XmlComponentWrapper()
  {
  }
  public boolean addFocusTracker()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.addFocusTracker");
  }
  public boolean alwaysUpdateXmlComponentFromModel()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.alwaysUpdateXmlComponentFromModel");
  }
  public void dispose()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.dispose");
  }
  public XmlComponentWrapper getParent()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.getParent");
  }
  public XmlComponentPropertyEditor getPropertyEditor()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.getPropertyEditor");
  }
  public XmlComponentModel getXmlComponentModel()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.getXmlComponentModel");
  }
  public String getXmlComponentValue()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.getXmlComponentValue");
  }
  public XmlWrappedComponent getXmlWrappedComponent()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.getXmlWrappedComponent");
  }
  public boolean handleSelectionChanged(Object a0)
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.handleSelectionChanged");
  }
  public void highlightErrorOrWarning()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.highlightErrorOrWarning");
  }
  public void invalidateXmlComponent()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.invalidateXmlComponent");
  }
  public boolean isEditable()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.isEditable");
  }
  public void setChildHeaderComponent(Container a0)
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.setChildHeaderComponent");
  }
  public void setChildHeaderComponent(JTabbedPane a0)
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.setChildHeaderComponent");
  }
  public void setEnabled(boolean a0)
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.setEnabled");
  }
  public void setXmlComponentValue(String a0)
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.setXmlComponentValue");
  }
  public void updateModelFromXmlComponent()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.updateModelFromXmlComponent");
  }
  public void updateXmlComponentFromModel()
  {
    throw new UnsupportedOperationException("XmlComponentWrapper.updateXmlComponentFromModel");
  }
}
