/* Stand-in for oracle.javatools.icons.OracleIcons (the IDE's shared icon set), drawn with Java2D. */
package oracle.javatools.icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Shared icons by file name ("add.png", "lov.png", ...). An image on the
 * class path under oracle/javatools/icons/ is used when present; otherwise
 * a simple 16x16 glyph is drawn for the name. Never returns null.
 */
public final class OracleIcons
{
  private OracleIcons()
  {
  }

  /**
   * Returns the icon for a name.
   */
  public static synchronized Icon getIcon(String name)
  {
    String key = (name == null) ? "" : name;
    Icon icon = _CACHE.get(key);
    if (icon == null)
    {
      URL url = OracleIcons.class.getResource(key);
      icon = (url != null && !key.isEmpty()) ? new ImageIcon(url) : _draw(key);
      _CACHE.put(key, icon);
    }
    return icon;
  }

  private static Icon _draw(String name)
  {
    BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setStroke(new BasicStroke(2f));
    String n = name.toLowerCase();
    if (n.startsWith("add"))
    {
      g.setColor(new Color(0x2E, 0x8B, 0x2E));
      g.drawLine(8, 3, 8, 13);
      g.drawLine(3, 8, 13, 8);
    }
    else if (n.startsWith("delete") || n.startsWith("remove"))
    {
      g.setColor(new Color(0xC0, 0x20, 0x20));
      g.drawLine(4, 4, 12, 12);
      g.drawLine(12, 4, 4, 12);
    }
    else if (n.startsWith("moveup") || n.startsWith("up"))
    {
      g.setColor(new Color(0x30, 0x50, 0x90));
      g.fillPolygon(new int[] { 8, 3, 13 }, new int[] { 3, 11, 11 }, 3);
    }
    else if (n.startsWith("movedown") || n.startsWith("down") || n.startsWith("pi_action"))
    {
      g.setColor(new Color(0x30, 0x50, 0x90));
      g.fillPolygon(new int[] { 3, 13, 8 }, new int[] { 5, 5, 12 }, 3);
    }
    else if (n.startsWith("lov"))
    {
      g.setColor(Color.DARK_GRAY);
      g.fillOval(2, 10, 3, 3);
      g.fillOval(7, 10, 3, 3);
      g.fillOval(12, 10, 3, 3);
    }
    else if (n.startsWith("edit"))
    {
      g.setColor(new Color(0x80, 0x60, 0x20));
      g.drawLine(4, 12, 12, 4);
      g.drawLine(3, 13, 5, 13);
    }
    else if (n.startsWith("copy") || n.startsWith("duplicate"))
    {
      g.setStroke(new BasicStroke(1f));
      g.setColor(Color.DARK_GRAY);
      g.drawRect(2, 2, 8, 9);
      g.drawRect(6, 5, 8, 9);
    }
    else if (n.startsWith("paste"))
    {
      g.setStroke(new BasicStroke(1f));
      g.setColor(new Color(0x80, 0x60, 0x20));
      g.drawRect(3, 3, 10, 11);
      g.setColor(Color.DARK_GRAY);
      g.fillRect(6, 2, 4, 3);
    }
    else if (n.startsWith("clear"))
    {
      g.setColor(new Color(0x90, 0x90, 0x90));
      g.drawLine(3, 13, 13, 3);
      g.drawOval(3, 3, 10, 10);
    }
    else if (n.startsWith("table"))
    {
      g.setStroke(new BasicStroke(1f));
      g.setColor(Color.DARK_GRAY);
      g.drawRect(1, 2, 14, 12);
      g.drawLine(1, 6, 15, 6);
      g.drawLine(1, 10, 15, 10);
      g.drawLine(6, 2, 6, 14);
    }
    else
    {
      g.setStroke(new BasicStroke(1f));
      g.setColor(Color.GRAY);
      g.drawRect(3, 3, 10, 10);
    }
    g.dispose();
    return new ImageIcon(img);
  }

  private static final Map<String, Icon> _CACHE = new HashMap<String, Icon>();
}
