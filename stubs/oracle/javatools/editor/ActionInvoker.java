/* Stand-in for oracle.javatools.editor.ActionInvoker: runs a named editor action on a pane. */
package oracle.javatools.editor;

import java.awt.event.ActionEvent;
import javax.swing.Action;

/**
 * Runs the pane's editor actions by name (the javax.swing.text.DefaultEditorKit names).
 */
public class ActionInvoker
{
  ActionInvoker(BasicEditorPane pane)
  {
    _pane = pane;
  }

  /** Runs the action of that name; throws IllegalArgumentException for an unknown name. */
  public void invokeAction(String name)
  {
    Action action = _pane.getActionMap().get(name);
    if (action == null)
    {
      throw new IllegalArgumentException("No editor action " + name);
    }
    action.actionPerformed(new ActionEvent(_pane, ActionEvent.ACTION_PERFORMED, name));
  }

  private final BasicEditorPane _pane;
}
