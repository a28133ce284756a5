/* Stand-in for oracle.bali.inspector.editor.EditorComponentFactory (builds inline editor components from an EditorComponentInfo), plain Swing. */
package oracle.bali.inspector.editor;

import java.awt.Component;
import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Builds inline editor components for property editors whose
 * EditorComponentInfo it understands. Factories register themselves in the
 * {@link EditorComponentFactoryRegistry}.
 */
public abstract class EditorComponentFactory
{
  /**
   * Creates a factory.
   */
  protected EditorComponentFactory()
  {
  }

  /**
   * Returns whether this factory can build a component from the creation
   * info (normally an EditorComponentInfo).
   */
  public abstract boolean canCreateEditorFrom(Object creationInfo);

  /**
   * Builds the inline editor of a property editor, or returns null.
   */
  public abstract Component createInlineEditor(PropertyEditorFactory2 propertyEditor);

  /**
   * Updates (or replaces) an inline editor for a property editor and returns
   * the component to use.
   */
  public abstract Component updateInlineEditor(Component current,
                                               PropertyEditorFactory2 propertyEditor);
}
