/* Stand-in (skeleton): oracle.javatools.editor.insight.InsightProvider, written from how this project calls it. */
package oracle.javatools.editor.insight;


public interface InsightProvider
{
}
