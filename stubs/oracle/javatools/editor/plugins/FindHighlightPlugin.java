/* Stand-in for oracle.javatools.editor.plugins.FindHighlightPlugin: finds text in the pane and highlights the matches. */
package oracle.javatools.editor.plugins;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Text search over the pane's document with match-case, whole-word,
 * direction, wrap-around and highlight-all.
 */
public class FindHighlightPlugin implements EditorPlugin
{
  public void install(BasicEditorPane pane)
  {
    _pane = pane;
  }

  public void deinstall(BasicEditorPane pane)
  {
    clearHighlights();
    _pane = null;
  }

  /** Drops the highlights when the pane changes document. */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if ("document".equals(evt.getPropertyName()))
    {
      _tags.clear();
    }
  }

  /**
   * Finds {@code text} and returns the start offset of the match, or -1.
   * Forward: the first match starting at or after {@code offset}. Backward:
   * the last match starting before {@code offset} other than the current
   * selection. With {@code wrap} the search goes on from the other end.
   * With {@code highlightAll} every match is highlighted; otherwise earlier
   * highlights are removed.
   */
  public int findText(String text, int offset, boolean forward, boolean matchCase, boolean wrap,
                      boolean wholeWord, boolean highlightAll)
  {
    clearHighlights();
    Document doc = _pane.getDocument();
    String content;
    try
    {
      content = doc.getText(0, doc.getLength());
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    if (text == null || text.isEmpty())
    {
      return -1;
    }
    List<Integer> matches = new ArrayList<Integer>();
    for (int i = 0; i + text.length() <= content.length(); i++)
    {
      if (content.regionMatches(!matchCase, i, text, 0, text.length()) &&
          (!wholeWord || (_isWordEdge(content, i) && _isWordEdge(content, i + text.length()))))
      {
        matches.add(i);
      }
    }
    if (highlightAll)
    {
      Highlighter h = _pane.getHighlighter();
      for (int m : matches)
      {
        try
        {
          _tags.add(h.addHighlight(m, m + text.length(), _PAINTER));
        }
        catch (BadLocationException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }
    int selStart = _pane.getSelectionStart();
    int selEnd = _pane.getSelectionEnd();
    int found = -1;
    for (int pass = 0; pass < (wrap ? 2 : 1) && found < 0; pass++)
    {
      for (int k = 0; k < matches.size(); k++)
      {
        int m = matches.get(forward ? k : matches.size() - 1 - k);
        boolean current = m == selStart && m + text.length() == selEnd;
        boolean inRange = forward ? (pass == 0 ? m >= offset : m < offset) :
          (pass == 0 ? m < offset : m >= offset);
        if (inRange && !(current && !forward && pass == 0))
        {
          found = m;
          break;
        }
      }
    }
    return found;
  }

  /** Removes the highlights of the last search. */
  public void clearHighlights()
  {
    if (_pane != null)
    {
      for (Object tag : _tags)
      {
        _pane.getHighlighter().removeHighlight(tag);
      }
    }
    _tags.clear();
  }

  private static boolean _isWordEdge(String s, int i)
  {
    return i == 0 || i == s.length() || !_isWordChar(s.charAt(i - 1)) || !_isWordChar(s.charAt(i));
  }

  private static boolean _isWordChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_';
  }

  private static final Highlighter.HighlightPainter _PAINTER =
    new DefaultHighlighter.DefaultHighlightPainter(new Color(0xFF, 0xF0, 0x80));

  private final List<Object> _tags = new ArrayList<Object>();
  private BasicEditorPane _pane;
}
