/* Stand-in (skeleton): oracle.javatools.ui.Header, written from how this project calls it. */
package oracle.javatools.ui;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

public class Header extends JComponent
{
  public Header()
  {
  }
  public void addActionControl(JButton a0)
  {
    throw new UnsupportedOperationException("Header.addActionControl");
  }
  public boolean isExpanded()
  {
    throw new UnsupportedOperationException("Header.isExpanded");
  }
  public void setExpanded(boolean a0)
  {
    throw new UnsupportedOperationException("Header.setExpanded");
  }
  public void setIcon(Icon a0)
  {
    throw new UnsupportedOperationException("Header.setIcon");
  }
  public void setLevel(Object a0)
  {
    throw new UnsupportedOperationException("Header.setLevel");
  }
  public void setLevel(Level a0)
  {
    throw new UnsupportedOperationException("Header.setLevel");
  }
  public void setText(String a0)
  {
    throw new UnsupportedOperationException("Header.setText");
  }

  public static class Level
  {
    public Level()
    {
    }
    public static final Object PAGE = null;
    public static final Level SUB = null;
  }
}
