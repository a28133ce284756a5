/* Stand-in for oracle.javatools.ui.RichHintLabel (a wrapping hint text), on a read-only JTextArea. */
package oracle.javatools.ui;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A hint text in the hint colour that wraps at word boundaries.
 */
public class RichHintLabel extends JTextArea
{
  /**
   * Creates an empty hint.
   */
  public RichHintLabel()
  {
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setFont(UIManager.getFont("Label.font"));
    setForeground(Colors.HINT_TEXT);
    setBorder(BorderFactory.createEmptyBorder());
  }
}
