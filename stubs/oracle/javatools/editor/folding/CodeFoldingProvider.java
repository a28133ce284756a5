/* Stand-in for oracle.javatools.editor.folding.CodeFoldingProvider: creates and updates a pane's folding model. */
package oracle.javatools.editor.folding;

import javax.swing.JPopupMenu;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Supplies the folding model of a pane's document and hears of its edits.
 */
public interface CodeFoldingProvider
{
  /** Creates the model for the pane's current document. */
  CodeFoldingModel createModel(BasicEditorPane pane);

  /** Text was inserted. */
  void insertUpdate(CodeFoldingModel model, int offset, int length);

  /** Text was removed. */
  void removeUpdate(CodeFoldingModel model, int offset, int length);

  /** Returns the folding margin's context menu, or null. */
  JPopupMenu getPopupMenu();
}
