/* Stand-in for oracle.javatools.editor.ToolTipProvider: supplies mouse-over tooltips of the editor. */
package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Supplies tooltip text for the text under the mouse.
 */
public interface ToolTipProvider
{
  /** Returns the tooltip for the model offset under the mouse, or null. */
  String getToolTipText(BasicEditorPane pane, MouseEvent event, int offset);
}
