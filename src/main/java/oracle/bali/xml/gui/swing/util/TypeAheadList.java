package oracle.bali.xml.gui.swing.util;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.text.Position;

/**
 * <p>
 *   A JList whose type-ahead search always starts at the first item and
 *   scrolls the matched item into view.
 * </p>
 *
 */
public class TypeAheadList extends JList
{
  public TypeAheadList()
  {
  }
  
  public TypeAheadList(Object[] listData)
  {
    super(listData);
  }
  
  public TypeAheadList(ListModel dataModel)
  {
    super(dataModel);
  }
  
  public TypeAheadList(Vector items)
  {
    super(items);
  }

  /**
   * Searches from the first item regardless of the start index.  This also
   * scrolls the list such that the matched item is visible.
   *
   * @param text the prefix to search for
   * @param start unused
   * @param bias the search direction
   * @return the index of the matched item, or -1 if there is none
   */
  @Override
  public int getNextMatch(String text, int start, Position.Bias bias)
  {
    // The caller's start index is ignored. Typing the same prefix again returns the first match
    // each time instead of moving to the next one.
    int match = super.getNextMatch(text, 0, bias);
    if (match >= 0)
    {
      // The list scrolls only on a hit; -1 is returned unchanged.
      ensureIndexIsVisible(match);
    }
    return match;
  }
}
