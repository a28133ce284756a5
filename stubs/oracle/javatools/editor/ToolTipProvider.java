/* Stand-in (skeleton): oracle.javatools.editor.ToolTipProvider, written from how this project calls it. */
package oracle.javatools.editor;


public interface ToolTipProvider
{
}
