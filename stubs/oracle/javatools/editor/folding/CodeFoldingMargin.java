/* Part of the stand-in for the javatools code folding: the margin with a handle per foldable block; click toggles, hover shows a collapsed block. */
package oracle.javatools.editor.folding;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Draws [-] beside the first line of each expanded block (with a bracket
 * down to its last line) and [+] beside each collapsed one.
 */
final class CodeFoldingMargin extends JComponent
{
  CodeFoldingMargin(BasicEditorPane pane)
  {
    _pane = pane;
    setOpaque(true);
    setBackground(new Color(0xF0, 0xF0, 0xF0));
    ToolTipManager.sharedInstance().registerComponent(this);
    addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(MouseEvent e)
      {
        _pressed(e);
      }
    });
    pane.addComponentListener(new ComponentAdapter()
    {
      @Override
      public void componentResized(ComponentEvent e)
      {
        revalidate();
        repaint();
      }
    });
    pane.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        repaint();
      }
    });
  }

  @Override
  public Dimension getPreferredSize()
  {
    return new Dimension(_WIDTH, Math.max(_pane.getHeight(), _pane.getPreferredSize().height));
  }

  @Override
  public String getToolTipText(MouseEvent e)
  {
    CodeFoldingModel model = _pane.getCodeFoldingModel();
    Object block = _blockAt(e.getY());
    if (model == null || block == null || model.isExpanded(block))
    {
      return null;
    }
    model.readLock();
    try
    {
      String text = model.getToolTipText(block);
      return text == null ? null : "<html><pre>" + text.replace("&", "&amp;").replace("<", "&lt;")
        .replace(">", "&gt;") + "</pre></html>";
    }
    finally
    {
      model.readUnlock();
    }
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    g.setColor(getBackground());
    g.fillRect(clip.x, clip.y, clip.width, clip.height);
    CodeFoldingModel model = _pane.getCodeFoldingModel();
    if (model == null)
    {
      return;
    }
    Element root = _pane.getDocument().getDefaultRootElement();
    int line = root.getElementIndex(_pane.viewToModel2D(new Point(0, clip.y)));
    int lastY = Integer.MIN_VALUE;
    model.readLock();
    try
    {
      for (; line < root.getElementCount(); line++)
      {
        Rectangle r = _pane.modelToView2D(root.getElement(line).getStartOffset()).getBounds();
        if (r.y > clip.y + clip.height)
        {
          break;
        }
        if (r.y == lastY)
        {
          continue;
        }
        lastY = r.y;
        Object block = _firstBlock(model, line);
        if (block != null)
        {
          _paintHandle(g, model, block, r);
        }
      }
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    finally
    {
      model.readUnlock();
    }
  }

  private void _paintHandle(Graphics g, CodeFoldingModel model, Object block, Rectangle r)
  {
    int x = (_WIDTH - _BOX) / 2;
    int y = r.y + (r.height - _BOX) / 2;
    boolean expanded = model.isExpanded(block);
    g.setColor(Color.gray);
    if (expanded)
    {
      int[] offsets = model.getTextOffsets(block, null);
      if (offsets[1] >= 0 && offsets[1] <= _pane.getDocument().getLength())
      {
        try
        {
          Rectangle end = _pane.modelToView2D(offsets[1]).getBounds();
          int mid = x + _BOX / 2;
          int bottom = end.y + end.height / 2;
          if (bottom > y + _BOX)
          {
            g.drawLine(mid, y + _BOX, mid, bottom);
            g.drawLine(mid, bottom, _WIDTH - 1, bottom);
          }
        }
        catch (BadLocationException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    g.setColor(Color.white);
    g.fillRect(x, y, _BOX, _BOX);
    g.setColor(Color.gray);
    g.drawRect(x, y, _BOX, _BOX);
    g.setColor(Color.darkGray);
    g.drawLine(x + 2, y + _BOX / 2, x + _BOX - 2, y + _BOX / 2);
    if (!expanded)
    {
      g.drawLine(x + _BOX / 2, y + 2, x + _BOX / 2, y + _BOX - 2);
    }
  }

  private void _pressed(MouseEvent e)
  {
    CodeFoldingModel model = _pane.getCodeFoldingModel();
    Object block = _blockAt(e.getY());
    if (model == null || block == null)
    {
      return;
    }
    if (SwingUtilities.isLeftMouseButton(e))
    {
      boolean expand = !model.isExpanded(block);
      if (!expand)
      {
        int[] offsets = model.getTextOffsets(block, null);
        int dot = _pane.getCaretPosition();
        if (offsets[0] < dot && dot < offsets[1])
        {
          _pane.setCaretPosition(offsets[0]);
        }
      }
      model.setExpanded(block, expand);
      _pane.invalidateFolds();
    }
  }

  /** Returns the first block of the row at y, or null. */
  private Object _blockAt(int y)
  {
    CodeFoldingModel model = _pane.getCodeFoldingModel();
    if (model == null)
    {
      return null;
    }
    int offset = _pane.viewToModel2D(new Point(0, y));
    model.readLock();
    try
    {
      return _firstBlock(model, _pane.getDocument().getDefaultRootElement().getElementIndex(offset));
    }
    finally
    {
      model.readUnlock();
    }
  }

  /** Returns the first block starting on a line, unless it is only white space. */
  private Object _firstBlock(CodeFoldingModel model, int line)
  {
    Object block = model.getFirstBlockAtLine(line);
    if (block == null)
    {
      return null;
    }
    int[] offsets = model.getTextOffsets(block, null);
    try
    {
      int length = _pane.getDocument().getLength();
      int start = Math.max(0, Math.min(offsets[0], length));
      String text = _pane.getDocument().getText(start, Math.max(0, Math.min(offsets[1], length) - start));
      return text.trim().isEmpty() ? null : block;
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static final int _WIDTH = 14;
  private static final int _BOX = 8;
  private final BasicEditorPane _pane;
}
