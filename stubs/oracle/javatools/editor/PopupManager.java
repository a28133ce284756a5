/* Stand-in for oracle.javatools.editor.PopupManager: shows the editor's context menu. */
package oracle.javatools.editor;

import java.awt.event.MouseEvent;

/**
 * Shows and hides a context menu for a BasicEditorPane.
 */
public interface PopupManager
{
  /** Shows the popup for a popup-trigger mouse event. */
  void showPopup(BasicEditorPane pane, MouseEvent event);

  /** Hides the popup. */
  void hidePopup(BasicEditorPane pane);
}
