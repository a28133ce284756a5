/* Stand-in (skeleton): oracle.javatools.editor.folding.CodeFoldingModel, written from how this project calls it. */
package oracle.javatools.editor.folding;


public interface CodeFoldingModel
{
}
