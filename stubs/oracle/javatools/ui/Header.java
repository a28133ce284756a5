/* Stand-in for oracle.javatools.ui.Header (a section or page title bar, collapsible at SUB level), plain Swing. */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A title bar: an icon, a bold text and a line, with action controls at the
 * right end. A PAGE header is large and fixed; a SUB header shows an arrow
 * and toggles "expanded" (a bound property) when its title is clicked.
 */
public class Header extends JComponent
{
  /**
   * The header levels.
   */
  public enum Level
  {
    /** A page title. */
    PAGE,
    /** A collapsible section title. */
    SUB
  }

  /**
   * Creates a SUB header with no text.
   */
  public Header()
  {
    setLayout(new BorderLayout(6, 0));
    setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
    _label.setIconTextGap(4);
    add(_label, BorderLayout.WEST);
    add(new Line(), BorderLayout.CENTER);
    _actions.setOpaque(false);
    add(_actions, BorderLayout.EAST);
    _label.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (_level == Level.SUB)
          setExpanded(!_expanded);
      }
    });
    setLevel(Level.SUB);
  }

  /**
   * Sets the title text.
   */
  public void setText(String text)
  {
    _text = text;
    _updateLabel();
  }

  /**
   * Returns the title text.
   */
  public String getText()
  {
    return _text;
  }

  /**
   * Sets the icon shown before the text.
   */
  public void setIcon(Icon icon)
  {
    _icon = icon;
    _updateLabel();
  }

  /**
   * Sets the level (PAGE or SUB).
   */
  public void setLevel(Level level)
  {
    _level = (level == null) ? Level.SUB : level;
    Font f = UIManager.getFont("Label.font");
    _label.setFont(_level == Level.PAGE ? f.deriveFont(Font.BOLD, f.getSize2D() + 3f)
                                        : f.deriveFont(Font.BOLD));
    _label.setCursor(_level == Level.SUB ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : null);
    _updateLabel();
  }

  /**
   * Expands or collapses the section (fires "expanded").
   */
  public void setExpanded(boolean expanded)
  {
    boolean old = _expanded;
    _expanded = expanded;
    _updateLabel();
    firePropertyChange("expanded", old, expanded);
  }

  /**
   * Returns whether the section is expanded.
   */
  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * Adds a control (normally a button) at the right end.
   */
  public void addActionControl(JComponent control)
  {
    _actions.add(control);
    revalidate();
  }

  private void _updateLabel()
  {
    String arrow = (_level == Level.SUB) ? (_expanded ? "\u25be " : "\u25b8 ") : "";
    _label.setText(arrow + (_text == null ? "" : _text));
    _label.setIcon(_icon);
  }

  private static final class Line extends JComponent
  {
    protected void paintComponent(Graphics g)
    {
      g.setColor(new Color(0xC0, 0xC0, 0xC0));
      int y = getHeight() / 2;
      g.drawLine(0, y, getWidth(), y);
    }
  }

  private final JLabel _label = new JLabel();
  private final JPanel _actions = new JPanel(new FlowLayout(FlowLayout.TRAILING, 2, 0));
  private String _text;
  private Icon _icon;
  private Level _level = Level.SUB;
  private boolean _expanded = true;
}
