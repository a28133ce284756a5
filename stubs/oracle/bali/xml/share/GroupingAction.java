/* Stand-in (skeleton): oracle.bali.xml.share.GroupingAction, written from how this project calls it. */
package oracle.bali.xml.share;

import java.util.Iterator;

public class GroupingAction
{
  public GroupingAction()
  {
  }
  public Iterator getChildIterator()
  {
    throw new UnsupportedOperationException("GroupingAction.getChildIterator");
  }
}
