package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ResizeComponent;
import oracle.javatools.ui.table.EditableTableModel;
import oracle.javatools.ui.table.GenericTable;
import oracle.javatools.ui.table.GenericTableModel;
import oracle.javatools.ui.table.ReorderableTableWithTitleBar;
import oracle.javatools.ui.table.TableHelper;
import oracle.javatools.ui.table.TableToolbar;

/**
 * A table adapter that defines default editing for 
 * unsupported and non-table repeating element <code>XmlComponent</code>s.
 * <p>
 * 
 */
public class XmlGenericTableAdapter extends AbstractXmlTableAdapter
{
    private TableToolbar _toolBar;

    /**
     * Create the model used by the table.  This creates
     * an instance of ElementTableModel.
     * 
     * @return a table model
     */
    @Override
    protected DefaultTableModel createTableModel()
    {
        return new ElementTableModel();
    }

    /**
     * Convenience constructor.
     * 
     * @param xmlTableEditor the table editor this adapter works for
     */
    public XmlGenericTableAdapter(
            XmlTableEditor xmlTableEditor)
    {
        super(xmlTableEditor);
    }

    /**
     * Creates the table used by this adapter.
     *
     * @return The JTable used by this adapter.
     */
    @Override
    protected JTable createTable()
    {
        // The delegate calls back into this table's super methods, so it is installed before the
        // table is returned and before any edit can start.
        EditCellAtDelegateTable editCellAtDelegateTable = new EditCellAtDelegateTable(getXmlTableEditor().getTableModel());
        editCellAtDelegateTable.setEditCellAtDelegate(new EditCellAtDelegate(editCellAtDelegateTable, getXmlTableEditor()));
        return editCellAtDelegateTable;
    }
    
    /**
     * Create and returns a properly wrapped JTable of the given XmlTableEditor.
     *
     * @return The Panel containing the table for the given XmlTableEditor.
     */
    @Override
    protected JPanel createTablePanel()
    {
        // Hooks in ResizeComponent so that the target component can be
        // resized (horizontally at least).
        JScrollPane resizeTarget = new JScrollPane(getTable());
        ResizeComponent rc = new ResizeComponent(resizeTarget);

        // This will be returned by us
        ReorderableTableWithTitleBar tablePanel =
            new ReorderableTableWithTitleBar(getXmlTableEditor().getTable(),
                    rc, getXmlTableEditor().getShowReorderableRowButtons(), true);

        // configureGenericTable casts the editor's table to GenericTable, so
        // getXmlTableEditor().getTable() must return one.
        configureGenericTable();
        
        // The toolbar comes from the panel, so this runs only after the panel exists.
        configureToolbar(tablePanel);

        return tablePanel;
    }

    /**
     * Customizes and configures the GenericTable.
     */
    protected void configureGenericTable()
    {
        GenericTable genericTable = (GenericTable) getXmlTableEditor().getTable();

        
        TableHelper.installTableTransferHandler(genericTable, true);
        genericTable.setRowHeader( genericTable.createDefaultRowHeader() );

        genericTable.setSelectAllEnabled(true);
        
        genericTable.setColumnSelectorAvailable(false);
        
        genericTable.setSelectColumnsAction(new AbstractAction("Select Columns...", OracleIcons.getIcon("table.png")) {
            public void actionPerformed(ActionEvent ae) {
                JEWTDialog d = new JEWTDialog(WindowUtils.parentFrame(getTable()), "Customize Table Columns");
                d.setContent(new JLabel("Client Specific Option. This is just a demo"));
                d.pack();
                d.runDialog();
            }
        });
        
        //
        // Size the viewport to the current row count and the minimum width.
        //
        genericTable
        .setPreferredVisibleRowCount(getTable().getRowCount());
    // The width is set to getMinWidth, and the height is the one just derived from the row count,
    // so this must follow setPreferredVisibleRowCount.
    getTable().setPreferredScrollableViewportSize(
            new Dimension(getMinWidth(), getTable()
                    .getPreferredScrollableViewportSize().height));
    }

    /**
     * Configure toolbar and make toolbar commands visible.
     * @param tablePanel Table panel
     */
    protected void configureToolbar(ReorderableTableWithTitleBar tablePanel)
    {
        // Add TableToolbar action button
        setToolBar(tablePanel.getTableToolbar());

        // Enable Toolbar buttons
        getToolBar().setLabel(
            getXmlTableEditor().getXmlComponentModel().getShortDisplayName());

        getToolBar().setAddVisible(true);

        getToolBar().setDefaultAddAction(
                getXmlTableEditor().createAddAction());

        // The edit action is installed but its button stays hidden.
        getToolBar().setEditVisible(false);

        getToolBar().setDefaultEditAction(
                new EditAction());

        getToolBar().setDeleteVisible(true);
        getToolBar().setDefaultDeleteAction(
                getXmlTableEditor().createDeleteAction());

        getToolBar().setClearVisible(false);
        // Clear, copy, paste and duplicate keep the toolbar's own default actions, with their
        // buttons hidden.
        getToolBar().setDefaultClearAction(
                getToolBar().getDefaultAction(TableToolbar.ToolAction.CLEAR));

        getToolBar().setCopyVisible(false);
        getToolBar().setDefaultCopyAction(
                getToolBar().getDefaultAction(TableToolbar.ToolAction.COPY));

        getToolBar().setPasteVisible(false);
        getToolBar().setDefaultPasteAction(
                getToolBar().getDefaultAction(TableToolbar.ToolAction.PASTE));

        // Generic Table duplicate action, hidden
        getToolBar().setDuplicateVisible(false);
        getToolBar().setDefaultDuplicateAction(
                getToolBar().getDefaultAction(
                    TableToolbar.ToolAction.DUPLICATE_ROW));
    }

    /**
     * Customized GenericTable.
     */
    protected class ElementTable extends GenericTable
    {

        public ElementTable(TableModel tableModel)
        {
            super(tableModel);

            // listen to table model changes
            tableModel.addTableModelListener(new TableModelListener()
            {
                public void tableChanged(TableModelEvent tableModelEvent)
                {
                    // If the size of the model changed, resize the viewport
                    // so that the correct number of rows are visible.
                    if (getRowCount() != mVisibleRowCount)
                    {
                        resizeViewport();
                    }

                    if (tableModelEvent.getType() == TableModelEvent.INSERT)
                    {
                        // A row was inserted.  So, we'll jump right into
                        // editing the first editable cell on that row.
                        final int theRow = tableModelEvent.getFirstRow();
                        
                        // Starts editing in the first editable column of the first inserted row.
                        // If no column is editable, nothing is edited.
                        int columnAmount = getColumnCount();
                        
                        for (int column = 0; column < columnAmount; column++) 
                        {
                            if (isCellEditable(theRow, column)) 
                            {
                                editCellAt(theRow, column);
                                break;
                            }
                        }
                    }
                }
            });

            // row height to match the table cell editor
            setRowHeight(new JTextField().getPreferredSize().height);

        }

        /**
         * Returns the minimum number of rows supported. 
         * @return minimum number of rows
         */
        public int getMinVisibleRowCount()
        {
            return mMinVisibleRowCount;
        }

        /**
         * Sets the minimum number of rows supported.
         * 
         * @param minVisibleRowCount minimum number of rows
         */
        public void setMinVisibleRowCount(int minVisibleRowCount)
        {
            mMinVisibleRowCount = minVisibleRowCount;
        }

        /**
         * Returns the maximum number of supported rows.
         * 
         * @return maximum number of rows
         */
        public int getMaxVisibleRowCount()
        {
            return mMaxVisibleRowCount;
        }

        /**
         * Sets the maximum number of rows supported.
         * 
         * @param maxVisibleRowCount maximum number of rows
         */
        public void setMaxVisibleRowCount(int maxVisibleRowCount)
        {
            mMaxVisibleRowCount = maxVisibleRowCount;
        }

        public boolean isFocusable()
        {
            // A table with no rows cannot take focus, so focus traversal passes over an empty
            // table.
            return getRowCount() > 0;
        }

        public void addNotify()
        {
            super.addNotify();
            // Sizes the viewport again once the table joins a hierarchy, since rows may have
            // changed before there was an ancestor to revalidate.
            resizeViewport();
        }        

        /**
         * Resize the viewport so that an appropriate number of rows is
         * visible.
         */
        public void resizeViewport()
        {
            int currentRowCount = getRowCount();
            
            // Clamps the visible rows to the range [min, max]: 0 rows show 1, 4 rows show 4, and
            // 10 rows show 6. The minimum is applied last, so it wins if it exceeds the maximum.
            mVisibleRowCount = Math.min(currentRowCount, mMaxVisibleRowCount);
            mVisibleRowCount = Math.max(mVisibleRowCount, mMinVisibleRowCount);

            Dimension size = getPreferredScrollableViewportSize();

            // The height follows the row height, e.g. 20 px rows times 3 visible rows gives 60 px.
            size.height = getRowHeight() * mVisibleRowCount;

            setPreferredScrollableViewportSize(size);

            // force immediate relayout
            Container c = SwingUtilities.getAncestorOfClass(
                ResizeComponent.class, ElementTable.this);

            if (c != null && (c instanceof JComponent))
                ((JComponent) c).revalidate();
        }

        /**
         * If currently editing a cell, stops the edit.
         */
        public void stopCellEditing()
        {
            CellEditor cellEditor = getCellEditor();

            if (cellEditor != null)
            {
                cellEditor.stopCellEditing();
            }
        }

        // the minimum number of rows visible
        private int mMinVisibleRowCount = 1;

        // the maximum number of rows visible
        private int mMaxVisibleRowCount = 6;

        // the number of rows currently visible
        private int mVisibleRowCount = -1;

    }

    /**
     * Implementation of GenericTableModel
     */
    protected class ElementTableModel extends AbstractXmlTableModel 
        implements EditableTableModel, GenericTableModel
    {

        public ElementTableModel()
        {
            super();
        }

        
        //
        // GenericTable Implementation
        //
        
        /**
         * Column insertion is not supported; does nothing.
         *
         * @see oracle.javatools.ui.table.GenericTableModel#insertColumn(int, java.lang.Object, java.lang.Object[])
         */
        public void insertColumn(int col, Object colHeader, Object[] colData)
        {
        }
        
        /**
         * Column removal is not supported; does nothing.
         *
         * @see oracle.javatools.ui.table.GenericTableModel#removeColumn(int)
         */
        public void removeColumn(int col)
        {
        }

        /**
         * @see oracle.javatools.ui.table.GenericTableModel#duplicateRow(int, int)
         */
        public int duplicateRow(int row, int nCopy)
        {
             Object[] rowData = new Object[getColumnCount()];
             // a single copy is inserted below the row; nCopy is ignored
             for( int i = 0; i < rowData.length; i++ )
                 if( i == 0 )
                     rowData[i] = "Copy of " + getValueAt(row, i);
                 else
                     rowData[i] = getValueAt(row, i);
             
             // The copy goes directly below the source row, and the returned index is the index of
             // the copy.
             insertRow(row+1, rowData);
                 
             return row + 1;
        }

        /**
         * @see oracle.javatools.ui.table.GenericTableModel#duplicateColumn(int, int)
         */
        public int duplicateColumn(int col, int nCopy)
        {
            // -1 reports that no column was duplicated.
            return -1;
        }
 
        /**
         * Get the alignment for use in a given column
         * @param col the column to get alignment info from
         * @return alignment for the column -- this version
         *         always returns SwingConstants.LEFT
         */
        public int getColumnAlignment(int col)
        {
             return SwingConstants.LEFT;
        }
        
        /**
         * The third column cannot be hidden.
         */
        public boolean canHide(int column)
        {
            // Column index 2 is the only column that can never be hidden.
            if( column == 2 )
                return false;
            else
                return true;
        }

        
    }

    /**
     * Implementation of edit action.
     */
    private
    class EditAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent ae)
        {
            // Nothing happens when the table allows neither row nor column selection.
            if( getTable().getRowSelectionAllowed() ||
                getTable().getColumnSelectionAllowed() )
            {
                int row = getTable().getSelectedRow();
                int col = getTable().getSelectedColumn();
                
                // if no row / column selected then return
                if( row == -1 || col == -1 )
                    return;
                
                // Commits any edit in progress first, so the dialog shows the cell's latest value.
                TableHelper.stopCellEditing(getTable());
                JEWTDialog d = new JEWTDialog(
                        WindowUtils.parentFrame(getToolBar()),
                        "Edit Cell/Row (Use Case Specific)");
                
                JLabel label = new JLabel("Enter the data for the new row or column");
                JTextField jt = new JTextField(20);
                JPanel p = new JPanel(new BorderLayout());
                p.add(label, "North");
                p.add(jt, "Center");
                
                d.setContent(p);
                Object value = getTable().getModel().getValueAt(row, col);
                // A null cell leaves the field empty.
                if( value != null )
                    jt.setText(value.toString());
                if( d.runDialog() )
                {
                    // The text is stored only on confirmation, even if it is empty.
                    getTable().getModel().setValueAt(jt.getText(), row, col);
                }
            }
        }
    }
    
    /**
     * Get XML table tool bar.
     * @return XML Table Tool Bar
     */
    protected TableToolbar getToolBar()
    {
        return _toolBar;
    }

    /**
     * Set XML Table toolbar.
     * @param newToolBar New XML Table Tool Bar
     */
    protected void setToolBar(TableToolbar newToolBar)
    {
        this._toolBar = newToolBar;
    }

    /**
     * Update enablement on the add and delete buttons.
     */
    public void updateAddDeleteButtons()
    {
        // General rule:
        // Row/Column add is always enabled
        getToolBar().setAddVisible(true);

        // Update enablement
        getToolBar().setDeleteVisible(true);
        // Delete is enabled only when the model has rows and a row is selected.
        getToolBar().setDeleteEnabled(getTableModel().getRowCount() > 0 &&
            getTable().getSelectedRow() > -1);
    }
    
    /**
     * Enables or disables editing of this table and the
     * buttons in the table title bar.
     * @param enabled true to enable, false to disable.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // Only a ReorderableTableWithTitleBar panel has its toolbar and title toggled. Any other
        // panel only gets the table itself enabled or disabled.
        if (getXmlTableEditor().getTablePanel() instanceof ReorderableTableWithTitleBar)
        {
            ReorderableTableWithTitleBar tableParentContainer = 
                (ReorderableTableWithTitleBar) getXmlTableEditor().getTablePanel();

            tableParentContainer.getTableContainer().setEnabled(enabled);
            tableParentContainer.getTableToolbar().setEnabled(enabled);
            tableParentContainer.getTableToolbar().setAddEnabled(enabled);
            if (enabled) 
            {
                // Enable Delete button if there are entries in table.
                // If there are no entries in table, then we want
                // delete button to be in "disabled" state.
                tableParentContainer.getTableToolbar().setDeleteEnabled(
                    getTableModel().getRowCount() > 0 &&
                    getTable().getSelectedRow() > -1);
            }
            else
            {
                // Disabling always disables delete, whatever the selection.
                tableParentContainer.getTableToolbar().setDeleteEnabled(enabled);
            }
            // The title labels sit nested inside the toolbar, so they are switched by a recursive
            // walk.
            _enableTitle(tableParentContainer.getTableToolbar(), enabled);
        }
        getTable().setEnabled(enabled);
    }

    /**
     * Recursive function used to enable table title.
     * @param container
     * @param enabled
     */
    private void _enableTitle(Container container, boolean enabled)
    {
        for (int i=0; i<container.getComponentCount(); i++)
        {
            Component comp = container.getComponent(i);
            
            // Only JLabels change state. Other containers are searched, and other leaf components
            // are left as they are.
            if (comp instanceof JLabel)
            {
                ((JLabel)comp).setEnabled(enabled);
            }
            else if (comp instanceof Container)
                  _enableTitle((Container)comp, enabled);
        }
    }
    /**
     * Handles cell editing for an EditCellAtDelegateTable and tracks
     * permanent focus owner changes while a cell is being edited.
     */
    public class EditCellAtDelegate
    {
        public EditCellAtDelegate(EditCellAtDelegateTable table, XmlTableEditor xmlTableEditor)
        {
            _table = table;
            _xmlTableEditor = xmlTableEditor;
        }
        
        public EditCellAtDelegateTable getTable()
        {
            return _table;
        }
        
        public boolean editCellAt(int row, int column, EventObject e)
        {
            // The focus listener is added only once per edit session. A second editCellAt while an
            // editor is active reuses it rather than registering a duplicate.
            if(_editorRemover == null) 
            {
                KeyboardFocusManager fm = 
                   KeyboardFocusManager.getCurrentKeyboardFocusManager();

                _editorRemover = new CellEditorRemover(fm);
                fm.addPropertyChangeListener("permanentFocusOwner", _editorRemover);
              }
              boolean editCellResult = getTable().superEditCellAt(row, column, e);
              return editCellResult;
        }
        public void removeEditor()
        {
            // The editor is removed first, then the listener. Clearing _editorRemover lets the
            // next edit register a fresh one. A null listener is ignored by the focus manager.
            getTable().superRemoveEditor();
            KeyboardFocusManager.getCurrentKeyboardFocusManager().
                removePropertyChangeListener("permanentFocusOwner", _editorRemover);

            _editorRemover = null;
        }
        public void removeNotify() 
        {
            // The listener is also dropped when the table leaves its hierarchy, so the focus
            // manager keeps no reference to a removed table.
            getTable().superRemoveNotify();
            KeyboardFocusManager.getCurrentKeyboardFocusManager().
                removePropertyChangeListener("permanentFocusOwner", _editorRemover); 
            _editorRemover = null;
        }
        public class CellEditorRemover implements PropertyChangeListener 
        {
            KeyboardFocusManager focusManager;
            
            public CellEditorRemover(KeyboardFocusManager fm) {
                this.focusManager = fm;
            }
            public void propertyChange(PropertyChangeEvent ev) 
            {
               // Every permanent focus change during an edit is passed to the table editor
               // together with the focus manager.
               XmlGenericTableAdapter.this.getXmlTableEditor().
                    onPermanentFocusOwnerChange(ev, focusManager);
            }

            public JPanel getTablePanel()
            {
                return    _xmlTableEditor.getTablePanel();
            }
            public Component getCurrentTableCellEditorComponent()
            {
                return    _xmlTableEditor.getCurrentTableCellEditorComponent();
            }
        }

        private CellEditorRemover _editorRemover = null;
        private EditCellAtDelegateTable _table;
        private XmlTableEditor _xmlTableEditor;
    }
    /**
     * Element table that forwards cell editing and editor removal
     * to an EditCellAtDelegate, when one is set.
     */

    public class EditCellAtDelegateTable extends ElementTable 
    {
        private EditCellAtDelegate _editCellAtDelegate;;
        
        public EditCellAtDelegateTable(TableModel tableModel)
        {
            super(tableModel);
        }
        
        /**
         * These super calls give the delegate JTable's own behaviour. If the delegate called the
         * overridden methods, they would route straight back to it and recurse.
         */
        public boolean superEditCellAt(int row, int column, EventObject e)
        {
            return super.editCellAt(row, column, e);
        }
        
        public void superRemoveEditor()
        {
            super.removeEditor();
        }
        public void superRemoveNotify()
        {
            super.removeNotify();
        }
        public void setEditCellAtDelegate(EditCellAtDelegate editCellAtDelegate)
        {
            _editCellAtDelegate = editCellAtDelegate;
        }
        /**
         * Without a delegate the table edits like a plain ElementTable.
         */
        public boolean editCellAt(int row, int column, EventObject e)
        {
            if (_editCellAtDelegate != null) 
            {
                return (_editCellAtDelegate.editCellAt( row, column, e));
            } 
            return super.editCellAt( row, column, e);
        }
        public void removeEditor() 
        {
            if (_editCellAtDelegate != null) 
            {
                _editCellAtDelegate.removeEditor();
                return;
            }
            super.removeEditor();
        }
        public void removeNotify() 
        {
            if (_editCellAtDelegate != null) 
            {
                _editCellAtDelegate.removeNotify();
                return;
            }
            super.removeNotify();
        }
    }
}
