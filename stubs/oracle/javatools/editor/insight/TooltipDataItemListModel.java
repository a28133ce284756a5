/* Stand-in (skeleton): oracle.javatools.editor.insight.TooltipDataItemListModel, written from how this project calls it. */
package oracle.javatools.editor.insight;

import javax.swing.ListModel;

public class TooltipDataItemListModel extends javax.swing.AbstractListModel
{
  public TooltipDataItemListModel()
  {
  }
  public TooltipDataItemListModel(TooltipDataItem[] a0)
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
