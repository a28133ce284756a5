/* Stand-in for oracle.bali.inspector.editor.EditorComponentSetup (wires an inline editor component to its property), plain Swing. */
package oracle.bali.inspector.editor;

import java.awt.Component;
import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Wires an inline editor component to its property editor and to the
 * applier that writes values into the model. Setups register themselves in
 * the {@link EditorComponentSetupRegistry}.
 */
public abstract class EditorComponentSetup
{
  /**
   * Creates a setup.
   */
  protected EditorComponentSetup()
  {
  }

  /**
   * Returns whether this setup knows the inline editor component.
   */
  public abstract boolean canConfigure(Component inlineEditor);

  /**
   * Wires the inline editor to the property editor and the applier.
   */
  public abstract void configure(PropertyEditorFactory2 propertyEditor,
                                 PropertyValueApplier applier,
                                 Component inlineEditor);
}
