/* Stand-in for oracle.javatools.ui.table.GenericTable (a table with row numbers, select-all and column-chooser corners), on JTable. */
package oracle.javatools.ui.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableModel;

/**
 * A table that can show a row header (row numbers), a select-all button in
 * the upper-left corner and a column-chooser button in the upper-right
 * corner of its scroll pane, and that sizes its viewport to a number of rows.
 */
public class GenericTable extends JTable
{
  /**
   * Creates a table over a model.
   */
  public GenericTable(TableModel model)
  {
    super(model);
  }

  /**
   * Returns a new row header: a list of row numbers that follows the
   * table's rows.
   */
  public JComponent createDefaultRowHeader()
  {
    RowNumbers numbers = new RowNumbers();
    JList<Integer> list = new JList<Integer>(numbers);
    list.setFixedCellHeight(getRowHeight());
    list.setFocusable(false);
    list.setBackground(UIManager.getColor("TableHeader.background"));
    list.setCellRenderer(new ListCellRenderer<Integer>()
    {
      public Component getListCellRendererComponent(JList<? extends Integer> l, Integer value,
                                                    int index, boolean isSelected, boolean focus)
      {
        JLabel label = new JLabel(String.valueOf(value), SwingConstants.CENTER);
        label.setFont(getTableHeader().getFont());
        label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return label;
      }
    });
    list.setFixedCellWidth(30);
    getModel().addTableModelListener(e -> numbers.changed());
    return list;
  }

  /**
   * Sets the row header shown left of the rows (null: none).
   */
  public void setRowHeader(JComponent header)
  {
    _rowHeader = header;
    _installDecorations();
  }

  /**
   * Sets whether the upper-left corner selects all cells.
   */
  public void setSelectAllEnabled(boolean enabled)
  {
    _selectAll = enabled;
    _installDecorations();
  }

  /**
   * Sets whether the upper-right corner offers the select-columns action.
   */
  public void setColumnSelectorAvailable(boolean available)
  {
    _columnSelector = available;
    _installDecorations();
  }

  /**
   * Sets the action of the column-chooser corner.
   */
  public void setSelectColumnsAction(Action action)
  {
    _selectColumnsAction = action;
    _installDecorations();
  }

  /**
   * Sizes the viewport to show a number of rows (at least one).
   */
  public void setPreferredVisibleRowCount(int rows)
  {
    Dimension d = getPreferredScrollableViewportSize();
    setPreferredScrollableViewportSize(
      new Dimension(d.width, Math.max(1, rows) * getRowHeight()));
    revalidate();
  }

  protected void configureEnclosingScrollPane()
  {
    super.configureEnclosingScrollPane();
    _installDecorations();
  }

  private void _installDecorations()
  {
    Container p = getParent();
    if (!(p instanceof JViewport) || !(p.getParent() instanceof JScrollPane))
      return;
    JScrollPane sp = (JScrollPane)p.getParent();
    if (sp.getViewport() != p)
      return;
    sp.setRowHeaderView(_rowHeader);
    JButton all = null;
    if (_selectAll && _rowHeader != null)
    {
      all = new JButton(new AbstractAction()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          selectAll();
        }
      });
      all.setToolTipText("Select All");
      all.setFocusable(false);
    }
    sp.setCorner(JScrollPane.UPPER_LEFT_CORNER, all);
    JButton cols = null;
    if (_columnSelector && _selectColumnsAction != null)
    {
      cols = new JButton(_selectColumnsAction);
      cols.setHideActionText(true);
      cols.setFocusable(false);
      sp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    sp.setCorner(JScrollPane.UPPER_RIGHT_CORNER, cols);
  }

  private final class RowNumbers extends AbstractListModel<Integer>
  {
    public int getSize()
    {
      return getRowCount();
    }

    public Integer getElementAt(int index)
    {
      return index + 1;
    }

    void changed()
    {
      fireContentsChanged(this, 0, Integer.MAX_VALUE);
    }
  }

  private JComponent _rowHeader;
  private boolean _selectAll;
  private boolean _columnSelector = true;
  private Action _selectColumnsAction;
}
