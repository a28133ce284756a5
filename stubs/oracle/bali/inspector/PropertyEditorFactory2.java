/* Stand-in for oracle.bali.inspector.PropertyEditorFactory2 (a PropertyEditorFactory that also describes its inline editor component), plain Java. */
package oracle.bali.inspector;

import java.beans.PropertyEditor;
import oracle.bali.inspector.editor.EditorComponentInfo;

/**
 * A PropertyEditorFactory that is also a PropertyEditor and describes the
 * inline editor component an EditorComponentFactory can build for it.
 */
public interface PropertyEditorFactory2 extends PropertyEditorFactory, PropertyEditor
{
  /**
   * Returns the description of the inline editor component, or null.
   */
  EditorComponentInfo getEditorComponentInfo();
}
