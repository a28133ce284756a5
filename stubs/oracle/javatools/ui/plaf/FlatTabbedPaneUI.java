/* Stand-in (skeleton): oracle.javatools.ui.plaf.FlatTabbedPaneUI, written from how this project calls it. */
package oracle.javatools.ui.plaf;

import javax.swing.plaf.TabbedPaneUI;

public class FlatTabbedPaneUI extends javax.swing.plaf.basic.BasicTabbedPaneUI
{
  public FlatTabbedPaneUI()
  {
  }
}
