/* Stand-in (skeleton): oracle.javatools.editor.gutter.LineGutterPlugin, written from how this project calls it. */
package oracle.javatools.editor.gutter;

import java.awt.Component;

public class LineGutterPlugin extends Component
{
  public LineGutterPlugin()
  {
  }
}
