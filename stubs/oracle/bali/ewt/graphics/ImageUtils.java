/* Stand-in (skeleton): oracle.bali.ewt.graphics.ImageUtils, written from how this project calls it. */
package oracle.bali.ewt.graphics;

import java.awt.Image;

public class ImageUtils
{
  public ImageUtils()
  {
  }
  public static Image getImageResource(Class<?> a0, String a1)
  {
    throw new UnsupportedOperationException("ImageUtils.getImageResource");
  }
}
