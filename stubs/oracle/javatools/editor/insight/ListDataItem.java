/* Stand-in (skeleton): oracle.javatools.editor.insight.ListDataItem, written from how this project calls it. */
package oracle.javatools.editor.insight;


public class ListDataItem
{
  public ListDataItem()
  {
  }
  public String getName()
  {
    throw new UnsupportedOperationException("ListDataItem.getName");
  }
}
