/* Stand-in for oracle.javatools.editor.insight.TooltipInsightView (an information tooltip near the caret). */
package oracle.javatools.editor.insight;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListModel;
import javax.swing.UIManager;

/**
 * Shows insight data as a tooltip below the caret: the display text of every
 * item, one per line. Nothing is selected or completed.
 */
public class TooltipInsightView extends InsightView
{
  /**
   * Creates the view.
   */
  public TooltipInsightView()
  {
    _label = new JLabel();
    _label.setOpaque(true);
    _label.setBackground(UIManager.getColor("ToolTip.background"));
    _label.setForeground(UIManager.getColor("ToolTip.foreground"));
    _label.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createLineBorder(UIManager.getColor("ToolTip.foreground")),
      BorderFactory.createEmptyBorder(1, 4, 1, 4)));
  }

  /**
   * Returns the text shown.
   */
  public String getText()
  {
    return _text;
  }

  @Override
  public Object getSelectedValue()
  {
    return null;
  }

  @Override
  public boolean isSelectable()
  {
    return false;
  }

  @Override
  protected ListModel createModel(InsightData data)
  {
    Object[] items = data.getData();
    if (data instanceof ListInsightData)
    {
      return ((ListInsightData)data).getListModel();
    }
    return new ReadOnlyListModel(items);
  }

  @Override
  protected void fill(ListModel model, InsightData data)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < model.getSize(); i++)
    {
      Object item = model.getElementAt(i);
      String text = (item instanceof TooltipDataItem)
        ? ((TooltipDataItem)item).getDisplayText() : String.valueOf(item);
      if (sb.length() > 0)
      {
        sb.append('\n');
      }
      sb.append(text);
    }
    _text = sb.toString();
    _label.setText((model.getSize() > 1)
      ? "<html>" + _text.replace("&", "&amp;").replace("<", "&lt;")
                        .replace("\n", "<br>") + "</html>"
      : _text);
  }

  @Override
  protected JComponent getContent()
  {
    return _label;
  }

  private final JLabel _label;
  private String _text;
}
