/* Stand-in for oracle.bali.ewt.text.MultiLineLabel (a word-wrapping label), on a read-only JTextArea styled as a label. */
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.View;

/**
 * A label that shows several lines of text, wrapping words when it has a
 * WordWrapper. Its preferred width comes from the preferred columns (40 when
 * unset), or from the preferred aspect ratio (width / height) when that is
 * positive; the preferred height fits the wrapped text.
 */
public class MultiLineLabel extends JTextArea
{
  /**
   * Creates an empty label that wraps words.
   */
  public MultiLineLabel()
  {
    this(WordWrapper.getTextWrapper(), null);
  }

  /**
   * Creates a label showing text, wrapping words.
   */
  public MultiLineLabel(String text)
  {
    this(WordWrapper.getTextWrapper(), text);
  }

  /**
   * Creates a label with a wrapper (null: no wrapping) showing text.
   */
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    super(text);
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
    setBorder(BorderFactory.createEmptyBorder());
    setTextWrapper(wrapper);
  }

  /**
   * Sets the wrapper; null turns wrapping off (only line breaks in the text
   * start new lines).
   */
  public void setTextWrapper(WordWrapper wrapper)
  {
    setLineWrap(wrapper != null);
    setWrapStyleWord(wrapper != null);
    revalidate();
  }

  /**
   * Sets the preferred width in columns.
   */
  public void setPreferredColumns(int columns)
  {
    setColumns(Math.max(0, columns));
  }

  /**
   * Sets the preferred ratio width / height; 0 turns it off.
   */
  public void setPreferredAspectRatio(float ratio)
  {
    _aspectRatio = Math.max(0f, ratio);
    revalidate();
  }

  /**
   * Returns the size that shows the whole wrapped text.
   */
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet() || !getLineWrap())
      return super.getPreferredSize();
    FontMetrics fm = getFontMetrics(getFont());
    Insets in = getInsets();
    int width;
    if (getColumns() > 0)
      width = getColumns() * fm.charWidth('m');
    else if (_aspectRatio > 0f)
    {
      String t = getText() == null ? "" : getText();
      double area = (double)fm.stringWidth(t) * fm.getHeight();
      width = (int)Math.sqrt(area * _aspectRatio);
    }
    else
      width = Math.min(40 * fm.charWidth('m'),
                       fm.stringWidth(getText() == null ? "" : getText()) + 2);
    width = Math.max(width, 10);
    View root = getUI().getRootView(this);
    root.setSize(width, Integer.MAX_VALUE);
    int height = (int)Math.ceil(root.getPreferredSpan(View.Y_AXIS));
    return new Dimension(width + in.left + in.right,
                         Math.max(height, fm.getHeight()) + in.top + in.bottom);
  }

  private float _aspectRatio;
}
