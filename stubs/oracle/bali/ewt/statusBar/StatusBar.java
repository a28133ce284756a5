/* Stand-in for oracle.bali.ewt.statusBar.StatusBar (a status bar split into cells), plain Swing. */
package oracle.bali.ewt.statusBar;

import java.awt.Component;
import java.awt.GridLayout;
import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * A status bar of a fixed number of equal cells. Each component added fills
 * the next cell and gets a sunken cell border.
 */
public class StatusBar extends JComponent
{
  /**
   * Creates a status bar with a number of cells.
   */
  public StatusBar(int cells)
  {
    setLayout(new GridLayout(1, Math.max(1, cells), 2, 0));
    setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (comp instanceof JComponent)
    {
      ((JComponent)comp).setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEtchedBorder(),
        BorderFactory.createEmptyBorder(1, 4, 1, 4)));
    }
    super.addImpl(comp, constraints, index);
  }
}
