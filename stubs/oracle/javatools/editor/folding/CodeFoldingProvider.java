/* Stand-in (skeleton): oracle.javatools.editor.folding.CodeFoldingProvider, written from how this project calls it. */
package oracle.javatools.editor.folding;


public interface CodeFoldingProvider
{
}
