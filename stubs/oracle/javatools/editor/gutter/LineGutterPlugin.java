/* Stand-in for oracle.javatools.editor.gutter.LineGutterPlugin: the line-number gutter shown as the editor's row header. */
package oracle.javatools.editor.gutter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * Paints the number of each line beside it; the first line of a collapsed
 * fold stands for the whole fold.
 */
public class LineGutterPlugin extends JComponent implements EditorPlugin
{
  /** Creates the gutter; install it on a pane to use it. */
  public LineGutterPlugin()
  {
    setOpaque(true);
    setBackground(new Color(0xF0, 0xF0, 0xF0));
    setForeground(Color.gray);
  }

  public void install(BasicEditorPane pane)
  {
    _pane = pane;
    pane.addComponentListener(_listener);
    pane.getDocument().addDocumentListener(_listener);
    revalidate();
  }

  public void deinstall(BasicEditorPane pane)
  {
    pane.removeComponentListener(_listener);
    pane.getDocument().removeDocumentListener(_listener);
    _pane = null;
  }

  /** Follows document, font and fold changes of the pane. */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if ("document".equals(evt.getPropertyName()))
    {
      ((Document)evt.getOldValue()).removeDocumentListener(_listener);
      ((Document)evt.getNewValue()).addDocumentListener(_listener);
    }
    revalidate();
    repaint();
  }

  @Override
  public Dimension getPreferredSize()
  {
    if (_pane == null)
    {
      return new Dimension(0, 0);
    }
    FontMetrics fm = getFontMetrics(_pane.getFont());
    int lines = _pane.getDocument().getDefaultRootElement().getElementCount();
    int digits = Math.max(2, String.valueOf(lines).length());
    return new Dimension(digits * fm.charWidth('0') + 2 * _PAD,
                         Math.max(_pane.getHeight(), _pane.getPreferredSize().height));
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    g.setColor(getBackground());
    g.fillRect(clip.x, clip.y, clip.width, clip.height);
    if (_pane == null)
    {
      return;
    }
    g.setFont(_pane.getFont());
    FontMetrics fm = g.getFontMetrics();
    g.setColor(getForeground());
    Element root = _pane.getDocument().getDefaultRootElement();
    int line = root.getElementIndex(_pane.viewToModel2D(new Point(0, clip.y)));
    int lastY = Integer.MIN_VALUE;
    try
    {
      for (; line < root.getElementCount(); line++)
      {
        Rectangle r = _pane.modelToView2D(root.getElement(line).getStartOffset()).getBounds();
        if (r.y > clip.y + clip.height)
        {
          break;
        }
        if (r.y != lastY)
        {
          String number = String.valueOf(line + 1);
          g.drawString(number, getWidth() - _PAD - fm.stringWidth(number), r.y + fm.getAscent());
          lastY = r.y;
        }
      }
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Repaints after edits and size changes of the pane. */
  private final class Listener extends ComponentAdapter implements DocumentListener
  {
    @Override
    public void componentResized(ComponentEvent e)
    {
      revalidate();
      repaint();
    }

    public void insertUpdate(DocumentEvent e)
    {
      revalidate();
      repaint();
    }

    public void removeUpdate(DocumentEvent e)
    {
      revalidate();
      repaint();
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
  }

  private static final int _PAD = 6;
  private final Listener _listener = new Listener();
  private BasicEditorPane _pane;
}
