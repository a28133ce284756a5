/* Stand-in for oracle.javatools.editor.insight.ReadOnlyListModel (a fixed list model over an array). */
package oracle.javatools.editor.insight;

import javax.swing.AbstractListModel;

/**
 * A list model over a fixed array.
 */
public class ReadOnlyListModel extends AbstractListModel<Object>
{
  /**
   * Creates a model over the items (null means none).
   */
  public ReadOnlyListModel(Object[] items)
  {
    _items = (items == null) ? new Object[0] : items;
  }

  @Override
  public int getSize()
  {
    return _items.length;
  }

  @Override
  public Object getElementAt(int i)
  {
    return _items[i];
  }

  private final Object[] _items;
}
