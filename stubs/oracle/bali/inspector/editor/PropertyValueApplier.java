/* Stand-in for oracle.bali.inspector.editor.PropertyValueApplier (writes a property value into the model), plain Java. */
package oracle.bali.inspector.editor;

/**
 * Writes a property value (as an inline editor produced it) into the model.
 */
public interface PropertyValueApplier
{
  /**
   * Writes the value.
   */
  void apply(Object value);
}
