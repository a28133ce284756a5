/* Stand-in (skeleton): oracle.javatools.editor.plugins.FindHighlightPlugin, written from how this project calls it. */
package oracle.javatools.editor.plugins;


public class FindHighlightPlugin implements EditorPlugin
{
  public FindHighlightPlugin()
  {
  }
  public int findText(String a0, int a1, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6)
  {
    throw new UnsupportedOperationException("FindHighlightPlugin.findText");
  }
}
