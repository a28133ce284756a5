/* Stand-in for oracle.javatools.ui.ResizeComponent (lets the user resize a component with a grip), plain Swing. */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Holds a component with a grip strip under it; dragging the grip changes
 * the component's preferred width and height.
 */
public class ResizeComponent extends JPanel
{
  /**
   * Wraps a component.
   */
  public ResizeComponent(JComponent target)
  {
    super(new BorderLayout());
    _target = target;
    add(target, BorderLayout.CENTER);
    add(new Grip(), BorderLayout.SOUTH);
  }

  /**
   * Returns the wrapped component.
   */
  public JComponent getTarget()
  {
    return _target;
  }

  private final class Grip extends JComponent
  {
    Grip()
    {
      setPreferredSize(new Dimension(10, 6));
      setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
      MouseAdapter m = new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          _start = e.getLocationOnScreen();
          _startSize = _target.getSize();
        }

        public void mouseDragged(MouseEvent e)
        {
          if (_start == null)
            return;
          int w = Math.max(40, _startSize.width + e.getXOnScreen() - _start.x);
          int h = Math.max(20, _startSize.height + e.getYOnScreen() - _start.y);
          _target.setPreferredSize(new Dimension(w, h));
          _target.revalidate();
          ResizeComponent.this.revalidate();
        }

        public void mouseReleased(MouseEvent e)
        {
          _start = null;
        }
      };
      addMouseListener(m);
      addMouseMotionListener(m);
    }

    protected void paintComponent(Graphics g)
    {
      g.setColor(Color.GRAY);
      int x = getWidth() - 12;
      for (int i = 0; i < 3; i++)
        g.fillRect(x + i * 4, 2, 2, 2);
    }

    private java.awt.Point _start;
    private Dimension _startSize;
  }

  private final JComponent _target;
}
