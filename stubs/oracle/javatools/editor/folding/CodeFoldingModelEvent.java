/* Stand-in (skeleton): oracle.javatools.editor.folding.CodeFoldingModelEvent, written from how this project calls it. */
package oracle.javatools.editor.folding;

import org.w3c.dom.Node;

public class CodeFoldingModelEvent
{
  public CodeFoldingModelEvent()
  {
  }
  public CodeFoldingModelEvent(CodeFoldingModel a0, Object a1)
  {
  }
  public CodeFoldingModelEvent(CodeFoldingModel a0, Node a1)
  {
  }
}
