/* Stand-in (skeleton): oracle.bali.xml.model.metadata.ContextualPropertyEditor, written from how this project calls it. */
package oracle.bali.xml.model.metadata;


public interface ContextualPropertyEditor
{
}
