/* Stand-in (skeleton): oracle.javatools.editor.ActionInvoker, written from how this project calls it. */
package oracle.javatools.editor;


public class ActionInvoker
{
  public ActionInvoker()
  {
  }
  public void invokeAction(String a0)
  {
    throw new UnsupportedOperationException("ActionInvoker.invokeAction");
  }
}
