/* Stand-in for oracle.javatools.editor.folding.CodeFoldingModelListener: told when the blocks of a folding model change. */
package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told when blocks were added, removed or moved.
 */
public interface CodeFoldingModelListener extends EventListener
{
  /** The blocks under the event's change root changed. */
  void structureChanged(CodeFoldingModelEvent event);
}
