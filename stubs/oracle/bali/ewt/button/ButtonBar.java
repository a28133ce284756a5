/* Stand-in for oracle.bali.ewt.button.ButtonBar (a row or column of equal-sized buttons), plain Swing. */
package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import javax.swing.JComponent;

/**
 * A bar of buttons that all get the size of the largest one, laid out from
 * the leading edge: in a row (HORIZONTAL, the default) or a column (VERTICAL).
 */
public class ButtonBar extends JComponent
{
  /** Buttons in a row. */
  public static final int HORIZONTAL = 0;

  /** Buttons in a column. */
  public static final int VERTICAL = 1;

  /**
   * Creates a horizontal bar.
   */
  public ButtonBar()
  {
    this(HORIZONTAL);
  }

  /**
   * Creates a bar with an orientation (HORIZONTAL 0 or VERTICAL 1).
   */
  public ButtonBar(int orientation)
  {
    setLayout(new BarLayout());
    setOrientation(orientation);
  }

  /**
   * Sets the orientation (HORIZONTAL 0 or VERTICAL 1).
   */
  public void setOrientation(int orientation)
  {
    _orientation = orientation;
    revalidate();
  }

  private class BarLayout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      Dimension cell = _cell(parent);
      int n = _visibleCount(parent);
      Insets in = parent.getInsets();
      int gaps = Math.max(0, n - 1) * _GAP;
      if (_orientation == VERTICAL)
        return new Dimension(cell.width + in.left + in.right,
                             n * cell.height + gaps + in.top + in.bottom);
      return new Dimension(n * cell.width + gaps + in.left + in.right,
                           cell.height + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
      Dimension cell = _cell(parent);
      Insets in = parent.getInsets();
      int x = in.left;
      int y = in.top;
      for (Component c : parent.getComponents())
      {
        if (!c.isVisible())
          continue;
        c.setBounds(x, y, cell.width, cell.height);
        if (_orientation == VERTICAL)
          y += cell.height + _GAP;
        else
          x += cell.width + _GAP;
      }
    }

    private Dimension _cell(Container parent)
    {
      Dimension d = new Dimension(0, 0);
      for (Component c : parent.getComponents())
      {
        if (!c.isVisible())
          continue;
        Dimension p = c.getPreferredSize();
        d.width = Math.max(d.width, p.width);
        d.height = Math.max(d.height, p.height);
      }
      return d;
    }

    private int _visibleCount(Container parent)
    {
      int n = 0;
      for (Component c : parent.getComponents())
        if (c.isVisible())
          n++;
      return n;
    }
  }

  private int _orientation;
  private static final int _GAP = 5;
}
