/*
 * Heading panel that paints a vertical gradient based on the look-and-feel's active internal-frame
 * title color, then draws its label in black near the left edge. Preferred size comes from the
 * label's font metrics plus fixed padding, with width and height swapped when not horizontal;
 * paintComponent rotates the drawing a quarter turn in that case. Sub-heading mode clears bold,
 * and top-level mode makes the font bold. setHorizontal only stores the flag, so it takes effect
 * at the next revalidate and repaint.
 */
package oracle.bali.xml.gui.swing.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A basic heading label component.
 * The class paints a panel with a lighter background
 * on top and a darker background on the bottom, placing text in the panel.
 */
public class Heading extends JPanel
{
  public Heading(
  )
  {
    // An empty label keeps the stringWidth call in getPreferredSize supplied with a non-null
    // string.
    this("");
  }


  public Heading(
    String label
  )
  {
    super();
    // Not opaque, so Swing does not clear the background first; paintComponent covers the area
    // with its own fill.
    setOpaque(false);
    setLabel(label);
  }

    public void setSubHeading(
    boolean sub
  )
  {
    // The font changes only on a real state change, so repeated calls cannot flip the bold bit
    // back and forth.
    if (_subheading != sub)
    {
      _subheading = sub;
      Font f = getFont();
      if (sub && (f != null) && f.isBold())
      {
        int style = f.getStyle();
        // XOR clears bold here because bold is known to be set, and other style bits such as
        // italic are kept.
        style ^= Font.BOLD;
        setFont(f.deriveFont(style));
      }
      else if (!sub && (f != null) && !(f.isBold()))
      {
        int style = f.getStyle();
        style |= Font.BOLD;
        setFont(f.deriveFont(style));
      }
    }
  }
  public boolean isSubHeading(
  )
  {
    return _subheading;
  }

  public void setLabel(
    String label
  )
  {
    _label = label;
    revalidate();
    repaint();
  }


  public String getLabel(
  )
  {
    return _label;
  }

    public boolean isHorizontal(
  )
  {
    return _horizontal;
  }

    public void setHorizontal(
    boolean horizontal
  )
  {
    _horizontal = horizontal;
  }

    public Dimension getPreferredSize(
  )
  {
    Font f = getFont();
    if (f != null)
    {
      FontMetrics fm = getFontMetrics(f);

      // Padding is 3 px on each side horizontally and 1 px vertically. For example, a 50 px label
      // in a font 15 px high gives 56 x 17, or 17 x 56 when vertical.
      Dimension dim = new Dimension(fm.stringWidth(getLabel()) + (2 * (3)),
                                    fm.getHeight() + (2 * 1));


      if (_horizontal == false)
      {
        int temp = dim.width;
        dim.width = dim.height;
        dim.height = temp;
      }
      return dim;
    }
    // With no font yet there is nothing to measure, so the size is zero.
    return new Dimension(0, 0);
  }

  @Override
  public void addNotify()
  {
    super.addNotify();
    // A top-level heading is made bold once it joins a component hierarchy.
    if (!isSubHeading())
    {
      Font f = getFont();
      if (!f.isBold())
      {
        f = f.deriveFont(Font.BOLD);
        setFont(f);
      }
    }
  }

  public void paintComponent(Graphics original)
  {
    Graphics2D g;
    if (_horizontal == true)
       g = (Graphics2D)original;
    else
    {
       // Rotate the drawing by a quarter turn for a vertical heading
       g = (Graphics2D)original.create();
       AffineTransform af = g.getTransform();
       Dimension pref = getPreferredSize();
       // After translating by the width and rotating a quarter turn, content x runs down the
       // component and content y runs leftward from its right edge. The copy made by create()
       // leaves the caller's transform untouched.
       af.concatenate(AffineTransform.getTranslateInstance(getWidth(), 0));
       af.concatenate(AffineTransform.getRotateInstance(Math.PI/2));
       af.toString();
       g.setTransform(af);
    }

    Insets i = getInsets();

    final int left = i.left;
    final int top = i.top;
    // In rotated space the component's height acts as the drawing width and its width as the
    // drawing height.
    final int right = (isHorizontal() ? getWidth()
                                      : (getHeight() - (i.left + i.right)));
    final int bottom = (isHorizontal() ? getHeight()
                                        : (getWidth() - (i.top + i.bottom)));


    if (g instanceof Graphics2D)
    {
      GradientPaint gradient =
      new GradientPaint(left,
                        top,
                        getActiveTitleGradientLightColor(),
                        left,
                        bottom,
                        getActiveTitleGradientDarkColor());
      g.setPaint(gradient);
      g.fill(new Rectangle(left, top, right, bottom));
    }
    else
    {
      Color old = g.getColor();
      g.setColor(Color.white);
      g.fillRect(left, top, right, bottom);
      g.setColor(old);
    }

    FontMetrics metrics = getFontMetrics(getFont());
    float offset = metrics.getDescent() +
                   metrics.getAscent() +
                   metrics.getLeading();
    int y = top + 1;
    int stringHeight = metrics.getHeight();
    if (stringHeight < bottom)
    {
      // This centers the text vertically. For example, with bottom 17 and font height 15, y = 1 +
      // (17-1-15)/2 = 1, and the ascent is added next to reach the baseline.
      y += (bottom - 1 - stringHeight) / 2;
    }
    if (isHorizontal())
      y += metrics.getAscent();
    else
      y += metrics.getAscent();

    int x = left + 3;

    g.setColor(Color.black);
    g.drawString(getLabel(), x, y);
  }

  private static Color getActiveTitleColor()
  {
    return UIManager.getColor("InternalFrame.activeTitleBackground");
  }

  private static Color getActiveTitleGradientLightColor()
  {
    Color titleColor = getActiveTitleColor();
    return getGradientLightColor(titleColor);
  }


  private static Color getActiveTitleGradientDarkColor()
  {
    Color titleColor = getActiveTitleColor();
    // The dark end is derived from both the base color and its light version.
    Color lightColor = getActiveTitleGradientLightColor();
    return getGradientDarkColor(titleColor, lightColor);
  }

  private static final int GRADIENT_LIGHT_BIAS = 40;
  private static final int GRADIENT_DARK_BIAS = 20;

  private static Color getGradientLightColor(
    Color baseColor
  )
  {
    int bias = GRADIENT_LIGHT_BIAS;
    int r = baseColor.getRed();
    int g = baseColor.getGreen();
    int b = baseColor.getBlue();
    // min becomes the largest channel that can take the bias without passing 255, and min2 that
    // channel's biased value. All channels are scaled by min2/min, so the hue is kept. For
    // example, (100,120,200) gives min 200 and min2 240, a factor of 1.2, and the result
    // (120,144,240).
    int min = Math.min(r, Math.min(g, b));
    int min2 = Math.min(min + bias, 255);
    if (r + bias < 256)
    {
      min2 = r + bias;
      min = Math.max(min, r);
    }
    if (g + bias < 256)
    {
      min2 = Math.max(min2, g + bias);
      min = Math.max(min, g);
    }
    if (b + bias < 256)
    {
      min2 = Math.max(min2, b + bias);
      min = Math.max(min, b);
    }
    float factor = (float)min2 / (float)min / (float)255;
    return new Color(Math.min((float)r * factor, (float)1),
                     Math.min((float)g * factor, (float)1),
                     Math.min((float)b * factor, (float)1));
  }

  private static Color getGradientDarkColor(
    Color baseColor,
    Color lightColor
  )
  {
    float factor = (float).50;

    int r = baseColor.getRed();
    int g = baseColor.getGreen();
    int b = baseColor.getBlue();
    // Each channel moves away from the light color by half the gap. For example, base 100 and
    // light 120 give 90, and the result is clamped at 0.
    int rNew = r - (int)((float)factor * (float)(lightColor.getRed() - r));
    int gNew = g - (int)((float)factor * (float)(lightColor.getGreen() - g));
    int bNew = b - (int)((float)factor * (float)(lightColor.getBlue() - b));

    return new Color(Math.max(rNew, 0), Math.max(gNew, 0), Math.max(bNew, 0));
  }


  private String  _label;
  private boolean _subheading;

  private boolean _horizontal = true;

  private static final int _VINSETS = 1;
  private static final int _HINSETS = 3;
}
