/* Stand-in (skeleton): oracle.javatools.editor.insight.ReadOnlyListModel, written from how this project calls it. */
package oracle.javatools.editor.insight;

import javax.swing.ListModel;

public class ReadOnlyListModel extends javax.swing.AbstractListModel
{
  public ReadOnlyListModel()
  {
  }
  public ReadOnlyListModel(ListDataItem[] a0)
  {
  }
  public int getSize()
  {
    return 0;
  }
  public Object getElementAt(int i)
  {
    return null;
  }
}
