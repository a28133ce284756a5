/* Stand-in for oracle.bali.xml.share.GroupingAction: an action standing for a group of actions (a submenu). */
package oracle.bali.xml.share;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

/** A named group of actions; performing it performs the first child. */
public class GroupingAction extends AbstractAction
{
  /** Creates a group. */
  public GroupingAction(String name, List<? extends Action> children)
  {
    super(name);
    _children = Collections.unmodifiableList(new ArrayList<Action>(children));
  }

  /** The child actions. */
  public Iterator<Action> getChildIterator()
  {
    return _children.iterator();
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    if (!_children.isEmpty())
      _children.get(0).actionPerformed(e);
  }

  private final List<Action> _children;
}
