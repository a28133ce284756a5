/* Stand-in (skeleton): oracle.javatools.ui.ResizeComponent, written from how this project calls it. */
package oracle.javatools.ui;

import javax.swing.JScrollPane;

public class ResizeComponent
{
  public ResizeComponent()
  {
  }
  public ResizeComponent(JScrollPane a0)
  {
  }
}
