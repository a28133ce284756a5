/* Stand-in for oracle.bali.xml.model.metadata.ContextualPropertyEditor: a property editor told what it edits. */
package oracle.bali.xml.model.metadata;

/** A property editor that receives the context (node, key, owner) of the value it edits. */
public interface ContextualPropertyEditor
{
  /** Tells the editor what it edits. */
  void setContext(PropertyEditorContext context);

  /** Tells the editor it edits nothing now. */
  void clearContext();
}
