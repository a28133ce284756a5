/* Stand-in for oracle.javatools.editor.CharacterTypedListener: told of each character the user types. */
package oracle.javatools.editor;

/**
 * Told after a typed character is in the document.
 */
public interface CharacterTypedListener
{
  /** {@code c} was typed and now sits at {@code offset}. */
  void characterTyped(BasicEditorPane pane, int offset, char c);
}
