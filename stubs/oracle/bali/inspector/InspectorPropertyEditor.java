/* Stand-in (skeleton): oracle.bali.inspector.InspectorPropertyEditor, written from how this project calls it. */
package oracle.bali.inspector;

/**
 * A property editor as the inspector sees it: a PropertyEditorFactory2.
 */
public interface InspectorPropertyEditor extends PropertyEditorFactory2
{
}
