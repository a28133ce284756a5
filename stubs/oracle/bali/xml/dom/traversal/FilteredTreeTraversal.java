/* Stand-in (skeleton): oracle.bali.xml.dom.traversal.FilteredTreeTraversal, written from how this project calls it. */
package oracle.bali.xml.dom.traversal;


public class FilteredTreeTraversal extends TreeTraversal
{
  public FilteredTreeTraversal()
  {
  }
}
