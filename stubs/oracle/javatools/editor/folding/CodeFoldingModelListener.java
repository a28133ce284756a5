/* Stand-in (skeleton): oracle.javatools.editor.folding.CodeFoldingModelListener, written from how this project calls it. */
package oracle.javatools.editor.folding;


public class CodeFoldingModelListener
{
  public CodeFoldingModelListener()
  {
  }
  public void structureChanged(CodeFoldingModelEvent a0)
  {
    throw new UnsupportedOperationException("CodeFoldingModelListener.structureChanged");
  }
}
