/* Stand-in for oracle.javatools.ui.plaf.FlatTabbedPaneUI (flat tabs with an underline for the selected one), on BasicTabbedPaneUI. */
package oracle.javatools.ui.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Flat tabs: no raised borders; the selected tab is underlined and the
 * content area has a single line above it.
 */
public class FlatTabbedPaneUI extends BasicTabbedPaneUI
{
  /**
   * Creates the UI.
   */
  public FlatTabbedPaneUI()
  {
  }

  protected void installDefaults()
  {
    super.installDefaults();
    tabInsets = new Insets(4, 10, 4, 10);
    contentBorderInsets = new Insets(1, 0, 0, 0);
    tabAreaInsets = new Insets(2, 2, 0, 2);
  }

  protected void paintTabBackground(Graphics g, int placement, int index,
                                    int x, int y, int w, int h, boolean selected)
  {
    g.setColor(selected ? tabPane.getBackground().brighter() : tabPane.getBackground());
    g.fillRect(x, y, w, h);
  }

  protected void paintTabBorder(Graphics g, int placement, int index,
                                int x, int y, int w, int h, boolean selected)
  {
    if (selected)
    {
      g.setColor(_ACCENT);
      g.fillRect(x, y + h - 3, w, 3);
    }
  }

  protected void paintFocusIndicator(Graphics g, int placement, Rectangle[] rects,
                                     int index, Rectangle iconRect, Rectangle textRect,
                                     boolean selected)
  {
  }

  protected void paintContentBorder(Graphics g, int placement, int selectedIndex)
  {
    Rectangle r = tabPane.getBounds();
    int y = calculateTabAreaHeight(placement, runCount, maxTabHeight);
    g.setColor(_LINE);
    g.drawLine(0, y, r.width, y);
  }

  private static final Color _ACCENT = new Color(0x3C, 0x6E, 0xB4);
  private static final Color _LINE = new Color(0xC0, 0xC0, 0xC0);
}
