/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor (property editor that supplies the component of an XML form field). */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.beans.PropertyEditorSupport;

/**
 * A PropertyEditor that also supplies the component of a form field and
 * moves the value between itself and that component. The wrapper of the
 * field registers itself with {@link #setXmlComponentWrapper}.
 */
public abstract class XmlComponentPropertyEditor extends PropertyEditorSupport
{
  /** Creates the editor. */
  public XmlComponentPropertyEditor()
  {
  }

  /** Returns the component of the field; null lets the wrapper use its default component. */
  public Component getXmlComponent()
  {
    return null;
  }

  /** Remembers the wrapper of the field. */
  public void setXmlComponentWrapper(XmlComponentWrapper wrapper)
  {
    _wrapper = wrapper;
  }

  /** Returns the wrapper of the field, or null. */
  public XmlComponentWrapper getXmlComponentWrapper()
  {
    return _wrapper;
  }

  /** Shows this editor's value in the component. */
  public void updateXmlComponentFromPropertyValue()
  {
  }

  /** Takes the component's value into this editor. */
  public void updatePropertyValueFromXmlComponent()
  {
  }

  /** Adds a focus listener to the component (and its parts). */
  public void addChildFocusListener(FocusListener listener)
  {
    Component c = getXmlComponent();
    if (c != null)
      c.addFocusListener(listener);
  }

  /** Removes a focus listener added by {@link #addChildFocusListener}. */
  public void removeChildFocusListener(FocusListener listener)
  {
    Component c = getXmlComponent();
    if (c != null)
      c.removeFocusListener(listener);
  }

  /** Returns the field's layout, or null for the panel's default. */
  public XmlComponentLayoutOption getXmlComponentLayoutOption()
  {
    return null;
  }

  private XmlComponentWrapper _wrapper;
}
