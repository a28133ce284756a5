/* Stand-in for oracle.bali.inspector.InspectorPropertyEditor (a property editor as the inspector sees it), plain Java. */
package oracle.bali.inspector;

/**
 * A property editor as the inspector sees it: a PropertyEditorFactory2.
 */
public interface InspectorPropertyEditor extends PropertyEditorFactory2
{
}
