/* Stand-in for oracle.javatools.ui.HeaderPanel (a Header over a hosted panel it can collapse), plain Swing. */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A Header above a hosted panel, with an optional static help text between
 * them. Collapsing the header hides the hosted panel and the help text.
 */
public class HeaderPanel extends JPanel
{
  /**
   * Creates one hosting a new empty panel.
   */
  public HeaderPanel()
  {
    this(new JPanel());
  }

  /**
   * Creates one hosting a panel.
   */
  public HeaderPanel(JPanel hosted)
  {
    super(new BorderLayout());
    setOpaque(false);
    _hosted = hosted;
    add(_header, BorderLayout.NORTH);
    _body.setOpaque(false);
    _body.add(hosted, BorderLayout.CENTER);
    _help.setVisible(false);
    _body.add(_help, BorderLayout.NORTH);
    add(_body, BorderLayout.CENTER);
    _updateBody();
    _header.addPropertyChangeListener("expanded", e ->
    {
      _body.setVisible(_header.isExpanded());
      revalidate();
      repaint();
    });
  }

  /**
   * Returns the header.
   */
  public Header getHeader()
  {
    return _header;
  }

  /**
   * Returns the hosted panel.
   */
  public Component getHostedComponent()
  {
    return _hosted;
  }

  /**
   * Sets the help text shown above the hosted panel (null or "" for none).
   */
  public void setStaticHelpText(String text)
  {
    _help.setText(text == null ? "" : text);
    _help.setVisible(text != null && !text.isEmpty());
    revalidate();
  }

  /**
   * Sets whether a line border is drawn around the hosted panel.
   */
  public void setComponentBorderPainted(boolean painted)
  {
    _borderPainted = painted;
    _updateBody();
  }

  /**
   * Sets whether the hosted panel is indented under the header.
   */
  public void setComponentIndented(boolean indented)
  {
    _indented = indented;
    _updateBody();
  }

  private void _updateBody()
  {
    Border b = BorderFactory.createEmptyBorder(2, _indented ? 14 : 0, 4, 0);
    if (_borderPainted)
      b = BorderFactory.createCompoundBorder(b, BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(new Color(0xC0, 0xC0, 0xC0)),
        BorderFactory.createEmptyBorder(4, 4, 4, 4)));
    _body.setBorder(b);
    revalidate();
  }

  private final Header _header = new Header();
  private final JPanel _body = new JPanel(new BorderLayout(0, 4));
  private final RichHintLabel _help = new RichHintLabel();
  private final JPanel _hosted;
  private boolean _borderPainted;
  private boolean _indented = true;
}
