package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.javatools.ui.Borders;

/**
 * An {@code XmlTableCellRenderer} knows how to render it's corresponding {@code XmlTableCellEditor}
 * 
 * The list of column {@code XmlComponentWrapper}s is passed into the constructor so that the
 * {@code XmlTableCellRenderer} can look up the {@code XmlComponentWrapper} of the column it renders.
 * 
 * Since the model knows about model relationships, normally children of a parent, we have to tell
 * the model which row is being rendered.
 */
public class XmlTableCellRenderer
  extends DefaultTableCellRenderer
  {
  /**
   * A renderer serves one column: _column is fixed at construction and indexes the column wrapper
   * list.
   */
  private XmlComponentWrapper _xmlComponentWrapper;
  private int                 _column;
  private ArrayList<XmlComponentWrapper> _columnXmlComponentWrapperList;

  /**
   * Typically a {@code XmlTableCellRenderer} is created for a column rather than a  row.
   * 
   * @param xmlComponentWrapper - root {@code XmlComponentWrapper} that represents object to be rendered
   * @param column
   * @param columnXmlComponentWrapperList
   */
  public XmlTableCellRenderer(XmlComponentWrapper xmlComponentWrapper, int column,
                              ArrayList<XmlComponentWrapper> columnXmlComponentWrapperList)
    {
    _xmlComponentWrapper = xmlComponentWrapper;
    _column = column;
    _columnXmlComponentWrapperList = columnXmlComponentWrapperList;
    }

  /**
   * 
   * @param table the <code>JTable</code> that is asking the
   *      renderer to draw
   * @param value the value of the cell to be rendered.  It is
   *      up to the specific renderer to interpret
   *      and draw the value.  For example, if
   *      <code>value</code>
   *      is the string "true", it could be rendered as a
   *      string or it could be rendered as a check box
   *      that is checked.  <code>null</code> is a
   *      valid value
   * @param isSelected true if the cell is to be rendered with the
   *      selection highlighted; otherwise false
   * @param hasFocus if true, render cell appropriately.  For
   *      example, put a special border on the cell, if
   *      the cell can be edited, render in the color used
   *      to indicate editing
   * @param row the row index of the cell being drawn
   * @param column the column index of the cell being drawn
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int column)

    {
    JComponent tableCellRendererComponent =
        (JComponent)super.getTableCellRendererComponent(table, value,
                                                        isSelected, hasFocus,
                                                        row, column);
    // we need to clear the border to remove selection and focus borders. Error
    // and Required Field validation locations are handled below when specifically rendering
    // the cell.
    tableCellRendererComponent.setBorder(null);
    
    // TBD: Rather than clearing the tool tip here and conditionally resetting it, we should clear
    // it when we detect that the model changed
    tableCellRendererComponent.setToolTipText(null);

    // Uses the constructor's column index, not the column argument, which is a view index.
    XmlComponentWrapper columnXmlComponentWrapper = _columnXmlComponentWrapperList.get(_column);
    Component tableCellComponent = _columnXmlComponentWrapperList.get (_column).getXmlWrappedComponent().getWrappedComponent();
    // For toggle button columns the column's own wrapped component becomes the renderer and is
    // shared by every row, so its selection is reset from the value on each call.
    if (tableCellComponent instanceof JToggleButton)
    {
      tableCellRendererComponent = (JComponent) tableCellComponent;
      renderToggleButton (tableCellRendererComponent, value);
    }
    
    // The model index keeps the right child under sorting or filtering.
    int modelIndex = table.convertRowIndexToModel(row);
    
    // A null cell model skips all highlighting; only the enabled state is applied.
    XmlComponentModel cellXmlComponentModel = AbstractXmlTableEditor.getCellXmlComponentModel(_xmlComponentWrapper.getXmlComponentModel(),
                                                                                              columnXmlComponentWrapper,
                                                                                              modelIndex);
    if (cellXmlComponentModel != null)
      {
      // Errors and warnings are recomputed on every paint of the cell.
      cellXmlComponentModel.checkForErrorsAndWarnings();
      if (cellXmlComponentModel.modelValueContainsError() || cellXmlComponentModel.modelValueContainsWarning())
        {
        highlightErrorOrWarning(tableCellRendererComponent, cellXmlComponentModel);
        // Returns before the enabled state is synced with the table.
        return tableCellRendererComponent;
        }

      // Reached only without an error or warning, so those borders take precedence over the
      // required one.
      highlightRequiredValue(tableCellRendererComponent, value, cellXmlComponentModel, columnXmlComponentWrapper);
      }

    tableCellRendererComponent.setEnabled(table.isEnabled());
    return tableCellRendererComponent;
    }


  /**
   * Assists in the rendering of a toggle button that is rendered specifically when it is a cell
   * in a table.
   * <p>
   * Side note: Normally, when contained in an editor, a toggle button determines whether it is
   * selected or not based on the user action. In the case of table cells, the selection state is
   * determined by the model which results in the Renderer taking the responsibility of determining
   * the selection state of the underlying button.
   *
   * @param tableCellRendererComponent the rendererer for the underlying tableCellComponent
   * @param value value that dictates whether the toggle is selected or not
   */
  public void renderToggleButton(JComponent tableCellRendererComponent, Object value)
  {
    // The component must be a JToggleButton, or the cast throws ClassCastException.
    JToggleButton jToggleButton = (JToggleButton) tableCellRendererComponent;

    if (value != null)
      {
      // Only the exact string "true" selects; "TRUE", Boolean.TRUE and null all leave it
      // unselected.
      if ("true".equals(value))
        {
        jToggleButton.setSelected(true);
        }
      else
        {
        jToggleButton.setSelected(false);
        }
      }
    else
      {
      jToggleButton.setSelected(false);
      }
    }

    /**
     * Highlights a cell with errors or warnings ( like red border ) and sets the tooltip to the appropriate error
     * or warning message
     *
     * @param tableCellComponent the table cell renderer component or table cell editor component
     * @param tableCellXmlComponentModel the ModelItem wrapped by the table cell renderer or editor component
     */
    public static void highlightErrorOrWarning(Object tableCellComponent, XmlComponentModel tableCellXmlComponentModel)
    {
      // Does nothing for a null model. An error takes precedence over a warning, and a null
      // message leaves the tooltip unchanged. The component must be a JComponent.
      if (tableCellXmlComponentModel != null)
      {
        if (tableCellXmlComponentModel.modelValueContainsError() == true)
        {
          Borders.attachErrorBorder((JComponent)tableCellComponent);

          // Set the tooltip associated with the control to the appropriate error message
          String errorMessage = tableCellXmlComponentModel.getCurrentErrorMessage();
          if (errorMessage != null)
          {
            ((JComponent)tableCellComponent).setToolTipText(errorMessage);
          }
        }
        else if (tableCellXmlComponentModel.modelValueContainsWarning())
        {
          Borders.attachWarningBorder((JComponent)tableCellComponent);

          // Set the tooltip associated with the control to the appropriate warning message
          String warningMessage = tableCellXmlComponentModel.getCurrentWarningMessage();
          if (warningMessage != null)
          {
            ((JComponent)tableCellComponent).setToolTipText(warningMessage);
          }
        }
      }
    }


  /**
   * Highlights a cell with red if required and populates the tooltip with the appropriate "please specify" message.
   * 
   * @param tableCellComponent the table cell renderer component or table cell editor component
   * @param value the model value that is checked to determine if a require value is specifed or not
   * @param tableCellXmlComponentModel the ModelItem wrapped by the table cell renderer or editor component
   * @param columnCellXmlComponentWrapper the {@code XmlComponentWrapper} associated with the cell being rendered
   */
  public static void highlightRequiredValue(Object tableCellComponent, Object value,
                                            XmlComponentModel tableCellXmlComponentModel,
                                            XmlComponentWrapper columnCellXmlComponentWrapper)
    {
      // Missing means null or an empty String. Whitespace such as " " and any non-String value
      // count as specified.
      boolean requiredValueNotSpecified = false;
      if (value == null)
      {
        requiredValueNotSpecified = true;
      }
      else if (value instanceof String)
      {
        if (((String)value).length() == 0)
        {
          requiredValueNotSpecified = true;
        }
      }
  
      // tableCellXmlComponentModel must not be null here; it is dereferenced whether or not a
      // value is missing.
      if (requiredValueNotSpecified && tableCellXmlComponentModel.isRequired())
      {
  
        Borders.attachErrorBorder((JComponent)tableCellComponent);
        
        String errorMessage = XmlWrappedComponentImpl.createRequiredValueMessage(columnCellXmlComponentWrapper);
        
        if (errorMessage != null)
        {
          ((JComponent)tableCellComponent).setToolTipText(errorMessage);
        }
      }
      else // restore the default border 
      {
        // Any cell that is not required and empty gets its border restored and its tooltip
        // cleared.
        Borders.restoreBorder((JComponent)tableCellComponent);
        ((JComponent)tableCellComponent).setToolTipText(null);
      }
    }
  }
