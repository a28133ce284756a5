/* Stand-in (skeleton): oracle.javatools.editor.language.BlockRenderer, written from how this project calls it. */
package oracle.javatools.editor.language;


public class BlockRenderer
{
  public BlockRenderer()
  {
  }
}
