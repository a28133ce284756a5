/* Stand-in for oracle.bali.ewt.graphics.ImageUtils (loading images from class resources), on javax.imageio. */
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * Image helpers.
 */
public final class ImageUtils
{
  private ImageUtils()
  {
  }

  /**
   * Loads an image resource relative to a class (cls.getResource(name)),
   * fully loaded. Never returns null: a missing or unreadable resource gives
   * a 1x1 transparent image.
   */
  public static Image getImageResource(Class<?> cls, String name)
  {
    URL url = (cls != null && name != null) ? cls.getResource(name) : null;
    if (url != null)
    {
      try
      {
        Image image = javax.imageio.ImageIO.read(url);
        if (image != null)
          return image;
        // formats ImageIO cannot read (none expected): use the toolkit
        image = Toolkit.getDefaultToolkit().getImage(url);
        if (new javax.swing.ImageIcon(image).getIconWidth() > 0)
          return image;
      }
      catch (java.io.IOException e)
      {
        // fall through to the blank image
      }
    }
    return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
  }
}
