/* Stand-in for oracle.javatools.editor.language.BlockRenderer: turns a range of text into styled fragments. */
package oracle.javatools.editor.language;

/**
 * Colours text: adds the styled fragments of a range to a list.
 */
public abstract class BlockRenderer
{
  /**
   * Scans the text [tstart, tend) and adds the styled fragments clipped to
   * [cstart, cend) to {@code list}.
   */
  public abstract void renderBlock(StyledFragmentsList list, int tstart, int tend, int cstart, int cend);

  /** Returns the style of text no token covers. */
  public String getDefaultStyleName()
  {
    return BuiltInStyles.PLAIN_STYLE;
  }
}
