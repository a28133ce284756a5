package oracle.bali.xml.gui.swing.xmlComponent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

import org.w3c.dom.Node;

/**
 * Base class for GUI table adapters.
 */
public abstract class AbstractXmlTableAdapter
{
  /**
   * Create an adapter.
   * @param xmlTableEditor
   */
  public AbstractXmlTableAdapter(XmlTableEditor xmlTableEditor)
  {
    // Remember the xmlTableEditor so we can invoke callbacks
    _xmlTableEditor = xmlTableEditor;
  }
  
  /**
   * Getter for <code>_xmlTableEditor</code>.
   */
  protected XmlTableEditor getXmlTableEditor()
  {
    return _xmlTableEditor;
  }
  
  /**
   * Create the table.
   */
  protected abstract JTable createTable();
  
  /**
   * Create the table model.
   */
  protected abstract DefaultTableModel createTableModel();

  /**
   * Create the table panel.
   */
  protected abstract JPanel createTablePanel();
  
  /**
   * Returns the table of the table editor.
   */
  protected JTable getTable()
  {
    // The table and its model live on the editor. The adapter keeps no copy of its own.
    return getXmlTableEditor().getTable();
  }
  
  /**
   * Returns the table model of the table editor.
   */
  protected DefaultTableModel getTableModel()
  {
    return getXmlTableEditor().getTableModel();
  }
  
  // Update add/delete button state
  protected abstract void updateAddDeleteButtons();
  
  // Enable or disable the table editor
  protected abstract void setEnabled(boolean enabled);
  
  /**
   * Rows are not kept in DefaultTableModel storage. Every callback reads from or writes to the XML
   * component model through the editor.
   */
  protected abstract class AbstractXmlTableModel extends DefaultTableModel
  {
    /*
     * DefaultTableModel
     */
    
    /**
     * Row count callback.
     * @see DefaultTableModel#getRowCount
     */
    public int getRowCount()
    {
    
      // Call XML component model
      XmlComponentModel xmlComponentModel = _xmlTableEditor.getXmlComponentModel();
      Node parentNode = xmlComponentModel.getParentNode();
            
      // The row count is recomputed from the children of the parent node on every call, so rows
      // follow the document without explicit add or remove events.
      int rowCount = xmlComponentModel.getChildCount(parentNode);
            
      return rowCount;
    }
    
    /**
     * Column count callback.
     * @see DefaultTableModel#getColumnCount
     */
    public int getColumnCount()
    {
      return _xmlTableEditor.getTableColumnCount();      
    }
    
    /**
     * Column name callback.
     * @see DefaultTableModel#getColumnName
     */
    public String getColumnName(int columnIndex)
    {
      return _xmlTableEditor.getTableColumnTitle(columnIndex);      
    }
    
    /**
     * Value displayed in column callback.
     * @see DefaultTableModel#getValueAt
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
      return _xmlTableEditor.getCellValueAt(rowIndex, columnIndex);
    }
        
    /**
     * Value setter callback.
     * @see DefaultTableModel#setValueAt
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
      _xmlTableEditor.setCellValueAt(aValue, rowIndex, columnIndex);
    }
    
    /**
     * Cell editable callback.
     * @see DefaultTableModel#isCellEditable
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
      XmlComponentWrapper columnUiComponentWrapper =
        (XmlComponentWrapper) _xmlTableEditor.
          getColumnXmlComponentWrapperList().get(columnIndex);
    
      // Editability depends only on the column; the row index is ignored.
      if (columnUiComponentWrapper.isEditable())
      {
        return true;
      }
      return false;
    }

    
    /**
     * Only a one-row range is handled. When start and end differ, the call does nothing.
     */
    @Override
    public void moveRow(final int start, final int end, final int to)
    {
      // Only single rows are moved
      if (start == end)
      {
        moveSingleRow(start, to);
      }
    }

    /**
     * The delete and the insert run in one transaction task, so they form a single undoable edit.
     */
    public void moveSingleRow(final int fromRowNum, final int toRowNum)
    {
      FixedNameTransactionTask undoableEdit = 
        new FixedNameTransactionTask("moveSingleRow...")
      {
        protected void performTask(final AbstractModel model) 
          throws XmlCommitException
        {
          // Get the parent
          XmlComponentModel xmlComponentModel = 
            _xmlTableEditor.getXmlComponentModel();
          Node parentNode = xmlComponentModel.getParentNode();
          
          // Get the node to move
          Node fromNode = (Node) xmlComponentModel.getChild(
            parentNode, fromRowNum);
          

          // Figure out DomPosition based on to row
          DomPosition insertPosition = null;
  
          // The insert position is tied to the node now at the target row, not to an index, so
          // deleting fromNode does not shift it. With rows 0 to 3, moving row 3 to row 1 inserts
          // before the old row 1, and moving row 1 to row 3 inserts after the old row 3. Either
          // way the moved node ends up at the target index.
          if (toRowNum < fromRowNum)
          {
            Node NodeAfter = (Node) xmlComponentModel.getChild(
              parentNode, toRowNum);      
            insertPosition = DomPositionFactory.before(NodeAfter);
          }
          else
          {
            Node NodeBefore = (Node) xmlComponentModel.getChild(
              parentNode, toRowNum);      
            insertPosition = DomPositionFactory.after(NodeBefore);
          }
            
          // Call hook to do stuff that needs to be done
          // BEFORE we delete the node.
          beforeMoveRowHook(
            fromRowNum, toRowNum, fromNode, insertPosition);
          
          // Delete the old node
          xmlComponentModel.deleteNode(fromNode);

          // Insert the node into the view
          _xmlTableEditor.getXmlComponentModel().getView().insertNode(
            fromNode, insertPosition);
          
        }
      };
      
      // After the task runs, every row may have changed, so the whole table is refreshed rather
      // than single rows.
      undoableEdit.run(_xmlTableEditor.getXmlComponentModel().getView());

      // Fire the data changed event
      getTableModel().fireTableDataChanged();
    }    
  }
  
  /**
   * Hook for subclasses to do stuff BEFORE we delete
   * the node from the tree model view. Generally this
   * means saving our place in the tree model before
   * we change anything.
   */
  public void beforeMoveRowHook(
    int fromRowNum, int toRowNum, Node fromNode, DomPosition insertPosition)
  {
    // By default do nothing
  }
  
  /**
   * Getter for <code>_minWidth</code>.
   */
  public int getMinWidth()
  {
    return _minWidth;
  }

  /**
   * Setter for <code>_minWidth</code>.
   * @param minWidth New value for <code>_minWidth</code>.
   */
  public void setMinWidth(int minWidth)
  {
    _minWidth = minWidth;
  }
  
  /*
   * Instance variables
   */
  
  private XmlTableEditor _xmlTableEditor;
  /**
   * Default width of 200 until setMinWidth is called.
   */
  private int _minWidth = 200;
  
}
