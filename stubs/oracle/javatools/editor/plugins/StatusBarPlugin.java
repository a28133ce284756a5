/* Stand-in (skeleton): oracle.javatools.editor.plugins.StatusBarPlugin, written from how this project calls it. */
package oracle.javatools.editor.plugins;

import java.awt.Component;
import java.awt.Font;

public class StatusBarPlugin
{
  public StatusBarPlugin()
  {
  }
  public StatusBarPlugin(Font a0)
  {
  }
  public Component getPanel()
  {
    throw new UnsupportedOperationException("StatusBarPlugin.getPanel");
  }
}
