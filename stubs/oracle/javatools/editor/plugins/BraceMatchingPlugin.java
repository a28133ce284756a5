/* Stand-in for oracle.javatools.editor.plugins.BraceMatchingPlugin: highlights the bracket matching the one at the caret. */
package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import oracle.javatools.editor.BasicEditorPane;

/**
 * When the caret is next to one of ( ) [ ] { } &lt; &gt;, highlights it and
 * its partner (counting nesting of the same kind).
 */
public class BraceMatchingPlugin implements EditorPlugin, CaretListener
{
  public void install(BasicEditorPane pane)
  {
    _pane = pane;
    pane.addCaretListener(this);
  }

  public void deinstall(BasicEditorPane pane)
  {
    pane.removeCaretListener(this);
    _clear();
    _pane = null;
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
  }

  /** Re-highlights the brackets around the new caret position. */
  public void caretUpdate(CaretEvent e)
  {
    _clear();
    Document doc = _pane.getDocument();
    int dot = e.getDot();
    try
    {
      String text = doc.getText(0, doc.getLength());
      int at = dot > 0 && _BRACKETS.indexOf(text.charAt(dot - 1)) >= 0 ? dot - 1 :
        dot < text.length() && _BRACKETS.indexOf(text.charAt(dot)) >= 0 ? dot : -1;
      if (at < 0)
      {
        return;
      }
      int match = _findMatch(text, at);
      if (match >= 0)
      {
        Highlighter h = _pane.getHighlighter();
        _tags[0] = h.addHighlight(at, at + 1, _PAINTER);
        _tags[1] = h.addHighlight(match, match + 1, _PAINTER);
      }
    }
    catch (BadLocationException ex)
    {
      throw new IllegalStateException(ex);
    }
  }

  private static int _findMatch(String text, int at)
  {
    int kind = _BRACKETS.indexOf(text.charAt(at));
    char open = _BRACKETS.charAt(kind & ~1);
    char close = _BRACKETS.charAt(kind | 1);
    int step = (kind & 1) == 0 ? 1 : -1;
    int depth = 0;
    for (int i = at; i >= 0 && i < text.length() && Math.abs(i - at) <= _LIMIT; i += step)
    {
      char c = text.charAt(i);
      depth += c == open ? step : c == close ? -step : 0;
      if (depth == 0)
      {
        return i;
      }
    }
    return -1;
  }

  private void _clear()
  {
    for (int i = 0; i < _tags.length; i++)
    {
      if (_tags[i] != null && _pane != null)
      {
        _pane.getHighlighter().removeHighlight(_tags[i]);
      }
      _tags[i] = null;
    }
  }

  private static final String _BRACKETS = "()[]{}<>";
  private static final int _LIMIT = 100000;
  private static final Highlighter.HighlightPainter _PAINTER =
    new DefaultHighlighter.DefaultHighlightPainter(new Color(0xC8, 0xE6, 0xFF));

  private final Object[] _tags = new Object[2];
  private BasicEditorPane _pane;
}
