/*
 * Supplies the Swing pieces of an XML table editor: a NiceTable over an element table model, shown
 * in a scroll pane under an expanded sub-level header. The header is titled with the model's short
 * display name and carries add and delete buttons built from the editor's actions. The table sizes
 * its viewport to its row count, clamped between a minimum and a maximum, and starts editing a
 * newly inserted row. createTablePanel must run before updateAddDeleteButtons, since it creates
 * the buttons that method enables.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;

public class XmlNiceTableAdapter extends AbstractXmlTableAdapter
  {
  private JButton _addButton;
  private JButton _deleteButton;

  public XmlNiceTableAdapter(XmlTableEditor xmlTableEditor)
    {
    super(xmlTableEditor);
    }

  @Override
  protected DefaultTableModel createTableModel()
    {
    return new ElementTableModel();
    }

  @Override
  protected JTable createTable()
    {
    return new ElementTable(getTableModel());
    }

  @Override
  protected JPanel createTablePanel()
    {
    JScrollPane tableScrollPane = new JScrollPane(getTable());

    HeaderPanel headerPanel = buildHeaderPanel(tableScrollPane, Header.Level.SUB,
                                               getXmlTableEditor().getXmlComponentModel().getShortDisplayName(), false, false,
                                               true,
                                               null);

    _addButton = new JButton(getXmlTableEditor().createAddAction());
    _deleteButton = new JButton(getXmlTableEditor().createDeleteAction());

    headerPanel.getHeader().addActionControl(_addButton);
    headerPanel.getHeader().addActionControl(_deleteButton);

    return headerPanel;
    }

  @Override
  public void updateAddDeleteButtons()
    {
    _addButton.setEnabled(true);
    // Delete is enabled only when the table has rows and one of them is selected; getSelectedRow
    // returns -1 when nothing is selected.
    _deleteButton.setEnabled(getTableModel().getRowCount() > 0 &&
                             getTable().getSelectedRow() > -1);
    }

  @Override
  public void setEnabled(boolean enabled)
    {
    // Only the table is enabled or disabled; the add and delete buttons keep their state.
    getTable().setEnabled(enabled);
    }

  /////////////////////////////////////////////////////////////////////////////
  //
  //                    INNER CLASS(ES) / INTERFACE(S)
  //
  /////////////////////////////////////////////////////////////////////////////
  protected class ElementTableModel
    extends AbstractXmlTableAdapter.AbstractXmlTableModel
    {
    public ElementTableModel()
      {
      super();
      }
    }

  // Used by nice table to always keep at least one row
  protected class ElementTable
    extends NiceTable
    {
    public ElementTable(TableModel tableModel)
      {
      super(tableModel);

      tableModel.addTableModelListener(new TableModelListener()
      {
      public void tableChanged(TableModelEvent tableModelEvent)
        {
        // mVisibleRowCount starts at -1, so the first change always resizes. After that, a change
        // resizes when the row count differs from the last clamped count; for example, with 8 rows
        // and a clamped count of 6, every change resizes.
        if (getRowCount() != mVisibleRowCount)
          resizeViewport();
        // On an insert, editing starts in the leftmost editable cell of the first inserted row,
        // and the loop returns after that cell; if no cell in that row is editable, nothing is
        // edited.
        if (tableModelEvent.getType() == TableModelEvent.INSERT)
          {
          int firstRow = tableModelEvent.getFirstRow();
          int columnCount = getColumnCount();

          // we need to loop through the columns in case the first column isn't editable
          for (int column = 0; column < columnCount; column++)
            {
            if (isCellEditable(firstRow, column))
              {
              editCellAt(firstRow, column);
              return;
              }
            }
          }
        }
      });
      // Rows take the preferred height of a default text field.
      setRowHeight(new JTextField().getPreferredSize().height);
      }

    public int getMinVisibleRowCount()
      {
      return mMinVisibleRowCount;
      }

    /**
     * A change to either bound takes effect only on the next resizeViewport call, which happens
     * after a model change or in addNotify.
     */
    public void setMinVisibleRowCount(int minVisibleRowCount)
      {
      mMinVisibleRowCount = minVisibleRowCount;
      }

    public int getMaxVisibleRowCount()
      {
      return mMaxVisibleRowCount;
      }


    public void setMaxVisibleRowCount(int maxVisibleRowCount)
      {
      mMaxVisibleRowCount = maxVisibleRowCount;
      }

    /**
     * An empty table cannot take keyboard focus.
     */
    public boolean isFocusable()
      {
      return getRowCount() > 0;
      }

    public void addNotify()
      {
      super.addNotify();
      // Sizes the viewport once the table joins a component hierarchy, even if no model change has
      // triggered a resize yet.
      resizeViewport();
      }

    public void resizeViewport()
      {
      int currentRowCount = getRowCount();

      // Clamps the row count to at most the maximum and then to at least the minimum; with the
      // defaults 1 and 6, 0 rows give 1, 3 give 3 and 10 give 6. Because the minimum is applied
      // last, it wins if it exceeds the maximum.
      mVisibleRowCount = Math.min(currentRowCount, mMaxVisibleRowCount);
      mVisibleRowCount = Math.max(mVisibleRowCount, mMinVisibleRowCount);

      Dimension preferredScrollableViewportSize = getPreferredScrollableViewportSize();
      // Only the height changes; the width of the current preferred viewport size is kept.
      preferredScrollableViewportSize.height = getRowHeight() *  mVisibleRowCount;
      setPreferredScrollableViewportSize(preferredScrollableViewportSize);
      }

    public void stopCellEditing()
      {
      // Commits any edit in progress and does nothing when no cell is being edited.
      CellEditor cellEditor = getCellEditor();
      if (cellEditor != null)
        {
        cellEditor.stopCellEditing();
        }
      }

    private int mMinVisibleRowCount = 1;
    private int mMaxVisibleRowCount = 6;
    private int mVisibleRowCount = -1;
    }

  private HeaderPanel buildHeaderPanel(Component component, Header.Level level,
                                      String title, boolean displayBorder,
                                      boolean indent, boolean expanded,
                                      Icon icon)
    {
    // The component is wrapped in a BorderLayout panel so it fills the area the header panel gives
    // it.
    JPanel wrappedComponent = new JPanel(new BorderLayout());
    wrappedComponent.add(component, BorderLayout.CENTER);

    HeaderPanel headerPanel = new HeaderPanel(wrappedComponent);
    headerPanel.setComponentBorderPainted(displayBorder);
    headerPanel.setComponentIndented(indent);
    Header header = headerPanel.getHeader();

    if (title != null)
      {
      header.setText(title);
      }

    if (icon != null)
      {
      header.setIcon(icon);
      }

    header.setLevel(level);
    header.setExpanded(expanded);

    return headerPanel;
    }
  }
