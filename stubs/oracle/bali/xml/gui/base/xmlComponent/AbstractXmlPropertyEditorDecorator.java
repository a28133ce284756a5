/* Stand-in for oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorDecorator (field editor decorating a value PropertyEditor). */
package oracle.bali.xml.gui.base.xmlComponent;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * A field editor that keeps its value in a decorated PropertyEditor (text
 * conversion, tags, custom editor) and supplies the field's component
 * through the subclass.
 * @param <T> the value type of the decorated editor
 */
public abstract class AbstractXmlPropertyEditorDecorator<T>
  extends AbstractXmlPropertyEditorFactoryDecorator
{
  /** Creates the editor around a value editor. */
  public AbstractXmlPropertyEditorDecorator(PropertyEditor editor)
  {
    _editor = editor;
  }

  /** Returns the decorated editor. */
  public PropertyEditor getPropertyEditor()
  {
    return _editor;
  }

  @Override
  public void setValue(Object value)
  {
    _editor.setValue(value);
  }

  @Override
  public Object getValue()
  {
    return _editor.getValue();
  }

  @Override
  public String getAsText()
  {
    return _editor.getAsText();
  }

  @Override
  public void setAsText(String text) throws IllegalArgumentException
  {
    _editor.setAsText(text);
  }

  @Override
  public String[] getTags()
  {
    return _editor.getTags();
  }

  @Override
  public String getJavaInitializationString()
  {
    return _editor.getJavaInitializationString();
  }

  @Override
  public boolean supportsCustomEditor()
  {
    return _editor.supportsCustomEditor();
  }

  @Override
  public Component getCustomEditor()
  {
    return _editor.getCustomEditor();
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    _editor.addPropertyChangeListener(l);
  }

  @Override
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _editor.removePropertyChangeListener(l);
  }

  /**
   * Commits a selection change of the component (check box, combo box):
   * the component's value goes to the editor, then to the model.
   */
  public void handleItemStateChanged(ItemEvent event)
  {
    updatePropertyValueFromXmlComponent();
    XmlComponentWrapper wrapper = getXmlComponentWrapper();
    if (wrapper != null)
      wrapper.updateModelFromXmlComponent();
  }

  /** Enables or disables the component; returns this editor. */
  public AbstractXmlPropertyEditorDecorator<T> setEnabled(boolean enabled)
  {
    Component c = getXmlComponent();
    if (c != null)
      c.setEnabled(enabled);
    return this;
  }

  private final PropertyEditor _editor;
}
