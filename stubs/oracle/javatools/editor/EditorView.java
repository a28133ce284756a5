/* Part of the stand-in for oracle.javatools.editor.BasicEditorPane: the view that draws each line's styled fragments and the collapsed folds. */
package oracle.javatools.editor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import oracle.javatools.editor.BasicEditorPane.Fold;
import oracle.javatools.editor.language.BaseStyle;
import oracle.javatools.editor.language.DocumentRenderer;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.language.StyledFragmentsList;

/**
 * Draws the document line by line in fixed-height rows. A collapsed fold
 * puts the lines it spans on one row: the text before it, a box with its
 * abbreviation, and the text after it.
 */
final class EditorView extends View implements TabExpander
{
  EditorView(Element root)
  {
    super(root);
  }

  /** Returns the width of a fold's box. */
  static int boxWidth(FontMetrics fm, Fold fold)
  {
    return fm.stringWidth(_boxText(fold)) + 2 * _BOX_PAD;
  }

  @Override
  public float getPreferredSpan(int axis)
  {
    if (!_metrics())
    {
      return 0;
    }
    _layout();
    if (axis == X_AXIS)
    {
      if (!_widthValid)
      {
        _computeWidth();
      }
      return _width + 2;
    }
    return _visCount * _lineHeight;
  }

  @Override
  public void paint(Graphics g, Shape a)
  {
    if (!_metrics())
    {
      return;
    }
    _layout();
    Rectangle alloc = a.getBounds();
    _tabBase = alloc.x;
    Graphics2D g2 = (Graphics2D)g;
    Object hints = Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
    if (hints instanceof Map)
    {
      g2.addRenderingHints((Map<?, ?>)hints);
    }
    Rectangle clip = g.getClipBounds();
    if (clip == null)
    {
      clip = alloc;
    }
    JTextComponent host = (JTextComponent)getContainer();
    _selStart = host.getSelectionStart();
    _selEnd = host.getSelectionEnd();
    _selColor = host.getSelectedTextColor();
    _fg = host.isEnabled() ? host.getForeground() : host.getDisabledTextColor();
    DocumentRenderer renderer = null;
    Document doc = getDocument();
    if (doc instanceof BasicDocument)
    {
      LanguageSupport support = ((BasicDocument)doc).getLanguageSupport();
      renderer = support == null ? null : support.getDocumentRenderer();
    }
    int first = Math.max(0, (clip.y - alloc.y) / _lineHeight);
    int last = Math.min(_visCount - 1, (clip.y + clip.height - alloc.y) / _lineHeight);
    for (int v = first; v <= last; v++)
    {
      int top = alloc.y + v * _lineHeight;
      float x = alloc.x;
      Segs s = _segments(v);
      for (int i = 0; i < s.n; i++)
      {
        if (s.fold[i] == null)
        {
          x = _drawText(g2, renderer, s.start[i], s.end[i], x, top + _ascent);
        }
        else
        {
          _drawBox(g2, s.fold[i], (int)x, top);
          x += boxWidth(_fm, s.fold[i]);
        }
      }
    }
  }

  @Override
  public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException
  {
    if (pos < 0 || pos > getDocument().getLength())
    {
      throw new BadLocationException("Invalid offset", pos);
    }
    if (!_metrics())
    {
      return a;
    }
    _layout();
    Rectangle alloc = a.getBounds();
    _tabBase = alloc.x;
    int v = _visualOf(getElement().getElementIndex(pos));
    Segs s = _segments(v);
    float x = alloc.x;
    for (int i = 0; i < s.n; i++)
    {
      if (s.fold[i] == null)
      {
        if (pos >= s.start[i] && pos <= s.end[i])
        {
          x += _width(s.start[i], pos, x);
          break;
        }
        x += _width(s.start[i], s.end[i], x);
      }
      else
      {
        if (pos >= s.start[i] && pos < s.end[i])
        {
          break;
        }
        x += boxWidth(_fm, s.fold[i]);
      }
    }
    return new Rectangle((int)x, alloc.y + v * _lineHeight, 1, _lineHeight);
  }

  @Override
  public int viewToModel(float fx, float fy, Shape a, Position.Bias[] bias)
  {
    bias[0] = Position.Bias.Forward;
    if (!_metrics())
    {
      return 0;
    }
    _layout();
    Rectangle alloc = a.getBounds();
    _tabBase = alloc.x;
    if (fy < alloc.y)
    {
      return 0;
    }
    int v = (int)((fy - alloc.y) / _lineHeight);
    if (v >= _visCount)
    {
      return getDocument().getLength();
    }
    Segs s = _segments(v);
    float x = alloc.x;
    for (int i = 0; i < s.n; i++)
    {
      if (s.fold[i] == null)
      {
        float w = _width(s.start[i], s.end[i], x);
        if (fx < x + w)
        {
          return s.start[i] +
            Utilities.getTabbedTextOffset(_text(s.start[i], s.end[i]), _fm, x, fx, this, s.start[i], true);
        }
        x += w;
      }
      else
      {
        int w = boxWidth(_fm, s.fold[i]);
        if (fx < x + w)
        {
          return fx < x + w / 2f ? s.start[i] : s.end[i];
        }
        x += w;
      }
    }
    return s.end[s.n - 1];
  }

  @Override
  public int getNextVisualPositionFrom(int pos, Position.Bias b, Shape a, int direction,
                                       Position.Bias[] biasRet) throws BadLocationException
  {
    if (_metrics() && (direction == EAST || direction == WEST))
    {
      _layout();
      for (Fold f : _folds)
      {
        if (direction == EAST ? f.start == pos : f.end == pos)
        {
          biasRet[0] = Position.Bias.Forward;
          return direction == EAST ? f.end : f.start;
        }
      }
    }
    return super.getNextVisualPositionFrom(pos, b, a, direction, biasRet);
  }

  @Override
  public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f)
  {
    _changed(e);
  }

  @Override
  public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f)
  {
    _changed(e);
  }

  @Override
  public void changedUpdate(DocumentEvent e, Shape a, ViewFactory f)
  {
    _changed(e);
  }

  /** Returns the next tab stop after x, counted from the left edge of the text. */
  public float nextTabStop(float x, int tabOffset)
  {
    if (_tabWidth <= 0)
    {
      return x;
    }
    int n = (int)((x - _tabBase) / _tabWidth);
    return _tabBase + (n + 1) * _tabWidth;
  }

  private void _changed(DocumentEvent e)
  {
    Container host = getContainer();
    if (!_metrics())
    {
      return;
    }
    Element root = getElement();
    boolean linesChanged = e.getChange(root) != null;
    int oldWidth = _width;
    if (linesChanged || !_folds.isEmpty() || root.getElementCount() != _lines)
    {
      _widthValid = false;
    }
    else if (_widthValid)
    {
      int line = root.getElementIndex(e.getOffset());
      Element el = root.getElement(line);
      float saved = _tabBase;
      _tabBase = 0;
      int w = (int)Math.ceil(_width(el.getStartOffset(), el.getEndOffset() - 1, 0));
      _tabBase = saved;
      if (w > _width)
      {
        _width = w;
        _longest = line;
      }
      else if (line == _longest && w < _width)
      {
        _widthValid = false;
      }
    }
    if (linesChanged || !_widthValid || _width != oldWidth)
    {
      preferenceChanged(null, true, true);
    }
    host.repaint();
  }

  private boolean _metrics()
  {
    Container c = getContainer();
    if (c == null)
    {
      return false;
    }
    Font font = c.getFont();
    if (font != _font)
    {
      _font = font;
      _fm = c.getFontMetrics(font);
      _lineHeight = Math.max(1, _fm.getHeight());
      _ascent = _fm.getAscent();
      _widthValid = false;
      Arrays.fill(_styledFonts, null);
    }
    Object tabSize = getDocument().getProperty(PlainDocument.tabSizeAttribute);
    _tabWidth = (tabSize instanceof Integer ? ((Integer)tabSize).intValue() : 8) * _fm.charWidth(' ');
    return true;
  }

  /** Recomputes the rows when the line count or the folds changed. */
  private void _layout()
  {
    Container c = getContainer();
    List<Fold> folds = c instanceof BasicEditorPane ? ((BasicEditorPane)c).getFolds() :
      Collections.<Fold>emptyList();
    Element root = getElement();
    int lines = root.getElementCount();
    if (folds == _folds && lines == _lines)
    {
      return;
    }
    _folds = folds;
    _lines = lines;
    _widthValid = false;
    if (folds.isEmpty())
    {
      _visStart = null;
      _visFold = null;
      _visCount = lines;
      return;
    }
    int[] starts = new int[lines];
    int[] firstFolds = new int[lines];
    int n = 0;
    int fi = 0;
    for (int d = 0; d < lines; )
    {
      int e = d;
      int pos = root.getElement(d).getStartOffset();
      int first = -1;
      while (true)
      {
        int lineEnd = root.getElement(e).getEndOffset() - 1;
        while (fi < folds.size() && folds.get(fi).start < pos)
        {
          fi++;
        }
        if (fi < folds.size() && folds.get(fi).start <= lineEnd && folds.get(fi).endLine > e &&
            folds.get(fi).endLine < lines)
        {
          first = first < 0 ? fi : first;
          pos = folds.get(fi).end;
          e = folds.get(fi).endLine;
          fi++;
        }
        else
        {
          break;
        }
      }
      starts[n] = d;
      firstFolds[n] = first;
      n++;
      d = e + 1;
    }
    _visStart = starts;
    _visFold = firstFolds;
    _visCount = n;
  }

  private int _visualOf(int line)
  {
    if (_visStart == null)
    {
      return line;
    }
    int lo = 0;
    int hi = _visCount - 1;
    while (lo < hi)
    {
      int mid = (lo + hi + 1) >>> 1;
      if (_visStart[mid] <= line)
      {
        lo = mid;
      }
      else
      {
        hi = mid - 1;
      }
    }
    return lo;
  }

  /** Splits a row into text ranges and folds. */
  private Segs _segments(int v)
  {
    Element root = getElement();
    int length = getDocument().getLength();
    Segs s = new Segs();
    int d = _visStart == null ? v : _visStart[v];
    int pos = root.getElement(d).getStartOffset();
    int e = d;
    int fi = _visFold == null ? -1 : _visFold[v];
    while (fi >= 0 && fi < _folds.size())
    {
      Fold f = _folds.get(fi);
      if (f.start < pos || f.start > root.getElement(e).getEndOffset() - 1 || f.endLine <= e ||
          f.endLine >= root.getElementCount())
      {
        break;
      }
      s.add(pos, f.start, null);
      s.add(f.start, f.end, f);
      pos = f.end;
      e = f.endLine;
      fi++;
    }
    pos = Math.min(pos, length);
    s.add(pos, Math.min(length, Math.max(pos, root.getElement(e).getEndOffset() - 1)), null);
    return s;
  }

  private void _computeWidth()
  {
    float saved = _tabBase;
    _tabBase = 0;
    float max = 0;
    int longest = 0;
    for (int v = 0; v < _visCount; v++)
    {
      Segs s = _segments(v);
      float x = 0;
      for (int i = 0; i < s.n; i++)
      {
        x += s.fold[i] == null ? _width(s.start[i], s.end[i], x) : boxWidth(_fm, s.fold[i]);
      }
      if (x > max)
      {
        max = x;
        longest = _visStart == null ? v : _visStart[v];
      }
    }
    _tabBase = saved;
    _width = (int)Math.ceil(max);
    _longest = longest;
    _widthValid = true;
  }

  private float _drawText(Graphics2D g, DocumentRenderer renderer, int start, int end, float x, float y)
  {
    int p = start;
    if (renderer != null && end > start)
    {
      _fragments.clear();
      renderer.renderBlock(_fragments, start, end);
      for (int i = 0; i < _fragments.size(); i++)
      {
        int fs = Math.max(p, _fragments.getStartOffset(i));
        int fe = Math.min(end, _fragments.getEndOffset(i));
        if (fe <= fs)
        {
          continue;
        }
        if (fs > p)
        {
          x = _drawStyled(g, p, fs, null, x, y);
        }
        x = _drawStyled(g, fs, fe, _fragments.getStyleName(i), x, y);
        p = fe;
      }
    }
    return p < end ? _drawStyled(g, p, end, null, x, y) : x;
  }

  private float _drawStyled(Graphics2D g, int start, int end, String styleName, float x, float y)
  {
    BaseStyle style = styleName == null ? null : StyleRegistry.getInstance().lookupStyle(styleName);
    Color color = style == null ? _fg : style.getForeground();
    int fontStyle = style == null ? Font.PLAIN : style.getFontStyle() & 3;
    if (_styledFonts[fontStyle] == null)
    {
      _styledFonts[fontStyle] = _font.deriveFont(fontStyle);
    }
    Font font = _styledFonts[fontStyle];
    int a = Math.max(start, Math.min(end, _selStart));
    int b = Math.max(a, Math.min(end, _selEnd));
    x = _drawRun(g, start, a, color, font, x, y);
    x = _drawRun(g, a, b, _selColor != null ? _selColor : color, font, x, y);
    return _drawRun(g, b, end, color, font, x, y);
  }

  private float _drawRun(Graphics2D g, int start, int end, Color color, Font font, float x, float y)
  {
    if (end <= start)
    {
      return x;
    }
    Segment text = _text(start, end);
    g.setColor(color);
    g.setFont(font);
    Utilities.drawTabbedText(text, x, y, g, this, start);
    return x + Utilities.getTabbedTextWidth(text, _fm, x, this, start);
  }

  private void _drawBox(Graphics2D g, Fold fold, int x, int top)
  {
    int w = boxWidth(_fm, fold);
    int h = _lineHeight - 1;
    g.setColor(_BOX_FILL);
    g.fillRoundRect(x, top, w - 1, h, 6, 6);
    g.setColor(Color.gray);
    g.drawRoundRect(x, top, w - 1, h, 6, 6);
    g.setColor(Color.darkGray);
    g.setFont(_font);
    g.drawString(_boxText(fold), x + _BOX_PAD, top + _ascent);
  }

  private float _width(int start, int end, float x)
  {
    return end <= start ? 0 : Utilities.getTabbedTextWidth(_text(start, end), _fm, x, this, start);
  }

  private Segment _text(int start, int end)
  {
    Segment s = new Segment();
    try
    {
      getDocument().getText(start, end - start, s);
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    return s;
  }

  private static String _boxText(Fold fold)
  {
    return fold.text == null || fold.text.isEmpty() ? "..." : fold.text;
  }

  /** The parts of a row: text ranges (fold null) and folds. */
  private static final class Segs
  {
    void add(int s, int e, Fold f)
    {
      if (n == start.length)
      {
        start = Arrays.copyOf(start, n * 2);
        end = Arrays.copyOf(end, n * 2);
        fold = Arrays.copyOf(fold, n * 2);
      }
      start[n] = s;
      end[n] = e;
      fold[n] = f;
      n++;
    }

    int n;
    int[] start = new int[3];
    int[] end = new int[3];
    Fold[] fold = new Fold[3];
  }

  private static final int _BOX_PAD = 4;
  private static final Color _BOX_FILL = new Color(0xEE, 0xEE, 0xEE);

  private final StyledFragmentsList _fragments = new StyledFragmentsList();
  private final Font[] _styledFonts = new Font[4];
  private Font _font;
  private FontMetrics _fm;
  private int _lineHeight = 1;
  private int _ascent;
  private int _tabWidth;
  private float _tabBase;
  private List<Fold> _folds = Collections.emptyList();
  private int _lines = -1;
  private int[] _visStart;
  private int[] _visFold;
  private int _visCount;
  private int _width;
  private int _longest;
  private boolean _widthValid;
  private int _selStart;
  private int _selEnd;
  private Color _selColor;
  private Color _fg;
}
