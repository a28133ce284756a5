/* Stand-in for oracle.javatools.editor.folding.CodeFoldingModel: the foldable blocks of a document and their collapsed state. */
package oracle.javatools.editor.folding;

/**
 * A tree of foldable blocks (opaque objects) with text offsets and an
 * expanded/collapsed state each.
 */
public interface CodeFoldingModel
{
  /** Takes the model's read lock around queries. */
  void readLock();

  /** Releases the read lock. */
  void readUnlock();

  /** Returns true when the block is shown expanded. */
  boolean isExpanded(Object block);

  /** Expands or collapses a block. */
  void setExpanded(Object block, boolean expanded);

  /** Returns the block's [start, end) offsets in {@code offsets} (allocated when null). */
  int[] getTextOffsets(Object block, int[] offsets);

  /** Returns the smallest block enclosing an offset. */
  Object getSmallestEnclosingBlock(int offset);

  /** Returns the first block starting on a zero-based line, or null. */
  Object getFirstBlockAtLine(int line);

  /** Returns the collapsed blocks, none inside another. */
  Object[] getCollapsedBlocks();

  /** Returns the tooltip text of a collapsed block. */
  String getToolTipText(Object block);

  /** Returns the short text shown in place of a collapsed block. */
  String getAbbreviatedText(Object block);

  /** Adds a listener of structure changes. */
  void addCodeFoldingModelListener(CodeFoldingModelListener listener);

  /** Removes a listener. */
  void removeCodeFoldingModelListener(CodeFoldingModelListener listener);
}
