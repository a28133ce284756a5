/* Stand-in (skeleton): oracle.javatools.editor.insight.InsightView, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class InsightView
{
  public InsightView()
  {
  }
}
