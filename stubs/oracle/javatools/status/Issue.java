/* Stand-in for oracle.javatools.status.Issue (a problem report with a severity and fixes), plain Swing. */
package oracle.javatools.status;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A problem report: a message, a severity and the actions ("transforms")
 * that can fix it.
 */
public class Issue
{
  /**
   * How serious an issue is; each severity has a 16x16 icon.
   */
  public enum Severity
  {
    /** An error. */
    ERROR(new Color(0xCC, 0x22, 0x22)),
    /** A warning. */
    WARNING(new Color(0xE8, 0xA0, 0x00)),
    /** Information. */
    INFO(new Color(0x33, 0x66, 0xCC));

    Severity(Color color)
    {
      BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = img.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setColor(color);
      if (ordinal() == 1)
        g.fillPolygon(new int[] { 8, 1, 15 }, new int[] { 1, 14, 14 }, 3);
      else
        g.fillOval(1, 1, 14, 14);
      g.setColor(Color.WHITE);
      if (ordinal() == 0)
      {
        g.drawLine(5, 5, 10, 10);
        g.drawLine(10, 5, 5, 10);
      }
      else
      {
        g.fillRect(7, ordinal() == 1 ? 5 : 7, 2, 5);
        g.fillRect(7, ordinal() == 1 ? 11 : 4, 2, 2);
      }
      g.dispose();
      _icon = new ImageIcon(img);
    }

    /**
     * Returns the severity's icon.
     */
    public Icon getIcon()
    {
      return _icon;
    }

    private final Icon _icon;
  }

  /**
   * Creates an issue with a severity, a message and its fixes.
   */
  public Issue(Severity severity, String message, Action... transforms)
  {
    _severity = (severity == null) ? Severity.ERROR : severity;
    _message = message;
    _transforms = (transforms == null) ? new Action[0] : transforms.clone();
  }

  /**
   * Returns the message.
   */
  public String getMessage()
  {
    return _message;
  }

  /**
   * Returns the severity.
   */
  public Severity getSeverity()
  {
    return _severity;
  }

  /**
   * Returns the actions that fix the issue (never null).
   */
  public Action[] getTransforms()
  {
    return _transforms.clone();
  }

  /**
   * Returns whether there are actions that fix the issue.
   */
  public boolean hasTransforms()
  {
    return _transforms.length > 0;
  }

  public String toString()
  {
    return _message;
  }

  private final Severity _severity;
  private final String _message;
  private final Action[] _transforms;
}
