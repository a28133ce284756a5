/* Stand-in (skeleton): oracle.javatools.editor.CharacterTypedListener, written from how this project calls it. */
package oracle.javatools.editor;


public interface CharacterTypedListener
{
}
