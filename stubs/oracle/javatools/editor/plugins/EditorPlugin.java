/* Stand-in (skeleton): oracle.javatools.editor.plugins.EditorPlugin, written from how this project calls it. */
package oracle.javatools.editor.plugins;


public interface EditorPlugin
{
}
