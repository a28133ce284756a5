/* Stand-in for oracle.javatools.editor.folding.CodeFoldingModelEvent: a structure change of a folding model below a block. */
package oracle.javatools.editor.folding;

import java.util.EventObject;

/**
 * A change of a folding model's blocks below a change root (listeners
 * re-read the whole model, so the root is not kept).
 */
public class CodeFoldingModelEvent extends EventObject
{
  /** Creates an event of {@code model} for the blocks below {@code changeRoot}. */
  public CodeFoldingModelEvent(CodeFoldingModel model, Object changeRoot)
  {
    super(model);
  }
}
