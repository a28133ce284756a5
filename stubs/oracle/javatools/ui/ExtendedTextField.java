/* Stand-in for oracle.javatools.ui.ExtendedTextField (a text field that pops out a larger text area), plain Swing. */
package oracle.javatools.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A text field whose text can also be edited in a larger text area that
 * pops out below it (Ctrl+Enter or Alt+Down). Closing the pop-out puts its
 * text back into the field.
 */
public class ExtendedTextField extends JTextField
{
  /**
   * Creates an empty field.
   */
  public ExtendedTextField()
  {
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK), "popOut");
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_DOWN_MASK), "popOut");
    getActionMap().put("popOut", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        showLargerTextArea();
      }
    });
  }

  /**
   * Returns the larger text area (created on first use).
   */
  public JTextArea getLargerTextArea()
  {
    if (_area == null)
    {
      _area = new JTextArea(5, 30);
      _area.setLineWrap(true);
      _area.setWrapStyleWord(true);
    }
    return _area;
  }

  /**
   * Pops out the larger text area below the field, holding the field's text.
   */
  public void showLargerTextArea()
  {
    JTextArea area = getLargerTextArea();
    area.setText(getText());
    JPopupMenu popup = new JPopupMenu();
    JScrollPane scroll = new JScrollPane(area);
    scroll.setPreferredSize(new Dimension(Math.max(getWidth(), 250), 110));
    popup.add(scroll);
    popup.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        setText(area.getText().replace('\n', ' '));
      }

      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });
    popup.show(this, 0, getHeight());
    area.requestFocusInWindow();
  }

  private JTextArea _area;
}
