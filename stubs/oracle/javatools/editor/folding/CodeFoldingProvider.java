/* Stand-in for oracle.javatools.editor.folding.CodeFoldingProvider: creates a pane's folding model. */
package oracle.javatools.editor.folding;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Supplies the folding model of a pane's document (the plugin's pre/post
 * document listener keeps it in step with edits).
 */
public interface CodeFoldingProvider
{
  /** Creates the model for the pane's current document. */
  CodeFoldingModel createModel(BasicEditorPane pane);
}
