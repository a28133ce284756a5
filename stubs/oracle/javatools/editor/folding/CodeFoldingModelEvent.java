/* Stand-in for oracle.javatools.editor.folding.CodeFoldingModelEvent: a structure change of a folding model below a block. */
package oracle.javatools.editor.folding;

import java.util.EventObject;

/**
 * A change of a folding model's blocks below a change root.
 */
public class CodeFoldingModelEvent extends EventObject
{
  /** Creates an event of {@code model} for the blocks below {@code changeRoot}. */
  public CodeFoldingModelEvent(CodeFoldingModel model, Object changeRoot)
  {
    super(model);
    _changeRoot = changeRoot;
  }

  /** Returns the model. */
  public CodeFoldingModel getModel()
  {
    return (CodeFoldingModel)getSource();
  }

  /** Returns the block below which things changed. */
  public Object getChangeRoot()
  {
    return _changeRoot;
  }

  private final transient Object _changeRoot;
}
