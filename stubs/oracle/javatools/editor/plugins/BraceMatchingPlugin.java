/* Stand-in (skeleton): oracle.javatools.editor.plugins.BraceMatchingPlugin, written from how this project calls it. */
package oracle.javatools.editor.plugins;


public class BraceMatchingPlugin
{
  public BraceMatchingPlugin()
  {
  }
}
