/* Stand-in for oracle.bali.ewt.text.MultiLineToolTip (a tooltip that shows several lines), on JToolTip with HTML text. */
package oracle.bali.ewt.text;

import javax.swing.JToolTip;

/**
 * A tooltip that keeps the line breaks of its text and wraps long lines at
 * word boundaries (about 60 characters a line).
 */
public class MultiLineToolTip extends JToolTip
{
  /**
   * Creates the tooltip.
   */
  public MultiLineToolTip()
  {
  }

  /**
   * Sets the text; plain text is shown over several lines.
   */
  public void setTipText(String text)
  {
    if (text == null || text.regionMatches(true, 0, "<html>", 0, 6))
    {
      super.setTipText(text);
      return;
    }
    StringBuilder b = new StringBuilder("<html>");
    String[] lines = text.split("\r?\n", -1);
    for (int i = 0; i < lines.length; i++)
    {
      if (i > 0)
        b.append("<br>");
      b.append(_wrap(_escape(lines[i])));
    }
    super.setTipText(b.append("</html>").toString());
  }

  private static String _wrap(String line)
  {
    StringBuilder b = new StringBuilder();
    int col = 0;
    for (String word : line.split(" ", -1))
    {
      if (col > 0 && col + word.length() > _WIDTH)
      {
        b.append("<br>");
        col = 0;
      }
      else if (col > 0 || b.length() > 0)
      {
        b.append(' ');
        col++;
      }
      b.append(word);
      col += word.length();
    }
    return b.toString();
  }

  private static String _escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static final int _WIDTH = 60;
}
