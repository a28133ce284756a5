package oracle.bali.xml.gui.swing.dnd;

import java.awt.image.RGBImageFilter;

/**
 * An image filter which sets the alpha component of a ARGB image to 
 * 0x7f (or 127, which is the opacity we want to use).
 *  
 */
public class AlphaFilter extends RGBImageFilter
{
  /**
   * Palette filtering is valid here because the result depends only on the colour, never on the
   * pixel position.
   */
  public AlphaFilter()
  { 
    // the result doesn't depend on the pixel position, so images with an
    // IndexColorModel can be handled by filtering their palette directly
    this.canFilterIndexColorModel = true;
  }
  
  @Override
  public int filterRGB(int x, int y, int rgb)
  {
    // Keeps the RGB bits and forces alpha to 0x7f. For example, 0xff123456 becomes 0x7f123456.
    return 0x7f000000 | (0xffffff & rgb);
  }
}
