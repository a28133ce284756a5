/* Stand-in for oracle.javatools.editor.language.StyledFragmentsList: the styled ranges a renderer produced for a block of text. */
package oracle.javatools.editor.language;

import java.util.Arrays;

/**
 * Fragments [start, end) of text with a style name, in the order added.
 */
public class StyledFragmentsList
{
  /** Appends a fragment. */
  public void add(int start, int end, String styleName)
  {
    if (_size == _starts.length)
    {
      _starts = Arrays.copyOf(_starts, _size * 2);
      _ends = Arrays.copyOf(_ends, _size * 2);
      _styles = Arrays.copyOf(_styles, _size * 2);
    }
    _starts[_size] = start;
    _ends[_size] = end;
    _styles[_size] = styleName;
    _size++;
  }

  /** Returns the number of fragments. */
  public int size()
  {
    return _size;
  }

  /** Returns a fragment's start offset. */
  public int getStartOffset(int i)
  {
    return _starts[i];
  }

  /** Returns a fragment's end offset. */
  public int getEndOffset(int i)
  {
    return _ends[i];
  }

  /** Returns a fragment's style name. */
  public String getStyleName(int i)
  {
    return _styles[i];
  }

  /** Removes all fragments. */
  public void clear()
  {
    _size = 0;
  }

  private int _size;
  private int[] _starts = new int[16];
  private int[] _ends = new int[16];
  private String[] _styles = new String[16];
}
