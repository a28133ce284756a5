/* Stand-in for oracle.javatools.dialogs.ExceptionDialog (an error box with the exception's details), on JOptionPane. */
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.io.PrintWriter;
import java.io.StringWriter;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * An error box that shows a message and, behind a Details button, the
 * stack trace of the exception.
 */
public final class ExceptionDialog
{
  private ExceptionDialog()
  {
  }

  /**
   * Shows the error box over a component (help id unused: there is no help
   * system). A null message shows the exception's message.
   */
  public static void showExceptionDialog(Component parent, Throwable t, String title,
                                         String message, String helpId)
  {
    String text = message;
    if (text == null && t != null)
      text = (t.getLocalizedMessage() != null) ? t.getLocalizedMessage() : t.toString();
    JPanel panel = new JPanel(new BorderLayout(0, 6));
    panel.add(new JLabel("<html>" + _escape(text).replace("\n", "<br>") + "</html>"),
              BorderLayout.NORTH);
    if (t != null)
    {
      StringWriter w = new StringWriter();
      t.printStackTrace(new PrintWriter(w));
      JTextArea trace = new JTextArea(w.toString());
      trace.setEditable(false);
      trace.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 11));
      trace.setCaretPosition(0);
      JScrollPane scroll = new JScrollPane(trace);
      scroll.setPreferredSize(new Dimension(520, 200));
      scroll.setVisible(false);
      JToggleButton details = new JToggleButton("Details");
      details.addActionListener(e ->
      {
        scroll.setVisible(details.isSelected());
        java.awt.Window win = SwingUtilities.getWindowAncestor(panel);
        if (win != null)
          win.pack();
      });
      JPanel south = new JPanel(new BorderLayout());
      south.add(details, BorderLayout.WEST);
      panel.add(south, BorderLayout.CENTER);
      panel.add(scroll, BorderLayout.SOUTH);
    }
    JOptionPane.showMessageDialog(parent, panel, title == null ? "Error" : title,
                                  JOptionPane.ERROR_MESSAGE);
  }

  private static String _escape(String s)
  {
    return (s == null) ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
