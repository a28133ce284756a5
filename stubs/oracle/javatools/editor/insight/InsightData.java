/* Stand-in (skeleton): oracle.javatools.editor.insight.InsightData, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class InsightData
{
  public InsightData()
  {
  }
}
