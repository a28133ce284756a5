package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An empty, transparent icon that only takes up room, e.g. to line up
 * rows that have no icon with rows that have one.
 */
public class SpacerIcon implements Icon
{
  /**
   * Creates a spacer of the given size.
   * @param width the width in pixels, at least 0
   * @param height the height in pixels, at least 0
   */
  public SpacerIcon(int width, int height)
  {
    // Negative sizes are clamped, so layouts never see a negative icon size: -5 gives 0.
    _width = Math.max(0, width);
    _height = Math.max(0, height);
  }

  /**
   * Returns a spacer icon of the given width and a height of 1.
   * @param width the width in pixels
   * @return the icon
   */
  public static Icon createHorizonalSpacer(int width)
  {
    // A height of 1 adds width while adding almost nothing to the row's height.
    return new SpacerIcon(width, 1);
  }

  /**
   * Paints nothing.
   */
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
  }

  public int getIconWidth()
  {
    return _width;
  }

  public int getIconHeight()
  {
    return _height;
  }

  private final int _width;
  private final int _height;
}
