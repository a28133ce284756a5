/* Stand-in (skeleton): oracle.bali.inspector.PropertyEditorFactory2, written from how this project calls it. */
package oracle.bali.inspector;

import java.beans.PropertyEditor;

import oracle.bali.inspector.editor.EditorComponentInfo;

/**
 * A PropertyEditorFactory that is also a PropertyEditor and describes its
 * inline editor component.
 */
public interface PropertyEditorFactory2 extends PropertyEditorFactory, PropertyEditor
{
  EditorComponentInfo getEditorComponentInfo();
}
