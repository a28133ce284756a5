/*
 * Provides a base for inspector editor factories that are chosen by the type of a config object
 * stored in a property's component info. The constructor records the expected config class and
 * registers the factory with the shared registry. createInlineEditor and updateInlineEditor both
 * check the property's info with canCreateEditorFrom, then pass control to the subclass's
 * createComponent, which reads its typed config through getComponentConfigInfo.
 */
package oracle.bali.xml.gui.swing.inspector.editorFactories;

import java.awt.Component;

import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.editor.EditorComponentFactory;
import oracle.bali.inspector.editor.EditorComponentFactoryRegistry;
import oracle.bali.inspector.editor.EditorComponentInfo;
import oracle.bali.inspector.editor.MappedEditorFactoryInfo;

public abstract class AbstractFieldEditorFactory<T> extends EditorComponentFactory
{

  /**
   * The factory registers itself here, before any subclass constructor body has run.
   */
  public AbstractFieldEditorFactory(Class<T> index)
  {
    _componentConfigInfoClass = index;
    EditorComponentFactoryRegistry.instance().register(this);
  }


  public boolean canCreateEditorFrom(Object creationInfo)
  {
    if (creationInfo == null)
      return false;

    if (creationInfo instanceof EditorComponentInfo eci)
    {

      T o = getComponentConfigInfo(eci);
      if (o == null)
        return false;

      if (_componentConfigInfoClass.isInstance(o))
        return true;
    }
    return false;
  }


  /**
   * The current component is ignored and a new one is built every time.
   */
  public Component updateInlineEditor(Component current, PropertyEditorFactory2 propertyEditor)
  {
    return createInlineEditor(propertyEditor);
  }


  public Component createInlineEditor(PropertyEditorFactory2 propertyEditor)
  {

    EditorComponentInfo eci = propertyEditor.getEditorComponentInfo();
    // Returns null when the info holds no config of the expected type, so the factory declines
    // this property.
    if (!canCreateEditorFrom(eci))
      return null;

    // The property editor must also be an InspectorPropertyEditor, or this cast throws
    // ClassCastException.
    return createComponent((InspectorPropertyEditor)propertyEditor);
  }


  /**
   * Returns null when the COMPONENT_CONFIG_INFO entry is absent or of another type, so callers get
   * a typed value without casting.
   */
  protected final T getComponentConfigInfo(EditorComponentInfo eci)
  {
    Object o = eci.getProperties().get(MappedEditorFactoryInfo.COMPONENT_CONFIG_INFO);
    if ((_componentConfigInfoClass.isInstance(o)))
      return _componentConfigInfoClass.cast(o);

    return null;
  }

  public abstract Component createComponent(InspectorPropertyEditor ipe);

  private final Class<T> _componentConfigInfoClass;
}
