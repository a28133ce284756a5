/* Stand-in (skeleton): oracle.javatools.editor.PopupManager, written from how this project calls it. */
package oracle.javatools.editor;


public interface PopupManager
{
}
