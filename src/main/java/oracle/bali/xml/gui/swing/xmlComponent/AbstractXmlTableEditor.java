package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentLayoutOption;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the table editors of repeating child elements: one row per
 * child element of the wrapper's key under its parent, one column per
 * column wrapper (an attribute or child element of the row element, see
 * {@link #getColumnXmlComponentWrapperList}).  Cells are shown with
 * {@link XmlTableCellRenderer} and edited with {@link XmlTableCellEditor};
 * each change, added or deleted row is one transaction.  Subclasses make
 * the table, its model and its panel.
 */
public abstract class AbstractXmlTableEditor extends XmlComponentPropertyEditor
{
  /**
   * What a cell being edited does when the focus leaves the table.
   */
  public static enum FocusLostBehavior
  {
    DO_NOTHING,
    STOP_CELL_EDITING,
    CANCEL_CELL_EDITING
  }

  public AbstractXmlTableEditor()
  {
  }

  /**
   * Returns the action of the toolbar's Add button: {@link #addRow}.
   */
  public Action createAddAction()
  {
    return new AbstractAction("Add")
    {
      public void actionPerformed(ActionEvent e)
      {
        addRow();
      }
    };
  }

  /**
   * Returns the action of the toolbar's Delete button: {@link #deleteSelectedRows}.
   */
  public Action createDeleteAction()
  {
    return new AbstractAction("Delete")
    {
      public void actionPerformed(ActionEvent e)
      {
        deleteSelectedRows();
      }
    };
  }

  /**
   * Adds a row element after the last one and (later on the event thread)
   * starts editing its first editable cell.
   */
  public void addRow()
  {
    final XmlComponentModel model = getXmlComponentModel();
    final Node parent = model.getParentNode();
    // If the parent is not an Element, for example when it is null, no row is added.
    if (!(parent instanceof Element))
      return;

    String name = MessageFormat.format(
      model.getXmlGui().getTranslatedString("XML_CREATOR_CREATE_FORMAT_KEY"),
      model.getShortDisplayName());
    new FixedNameTransactionTask(name)
    {
      protected void performTask(AbstractModel m)
      {
        // The child count is taken before the insert, so count - 1 is the last existing row. With
        // no rows the new element goes inside the parent.
        Element row = _createRowElement((Element)parent, model.getXmlKey());
        model.getView().getBaseModel().initializeNewNode(row, model.getXmlKey());
        int count = model.getChildCount(parent);
        DomPosition pos = (count == 0) ?
          DomPositionFactory.inside(parent) :
          DomPositionFactory.after((Node)model.getChild(parent, count - 1));
        model.getView().insertNode(row, pos);
      }
    }.run(model.getView());

    // Editing is deferred to a later event: the refresh below is followed by a layout, and a
    // layout that changes column widths ends an edit.
    getTableModel().fireTableDataChanged();
    // edit once the table has been laid out for the new row (a layout that
    // changes the column widths ends an edit)
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        _editLastRow();
      }
    });
  }

  private void _editLastRow()
  {
    JTable table = getTable();
    // An empty table has nothing to edit. Otherwise the last row is selected and the first
    // editable column is edited.
    int last = table.getRowCount() - 1;
    if (last < 0)
      return;
    table.getSelectionModel().setSelectionInterval(last, last);
    for (int c = 0; c < table.getColumnCount(); c++)
    {
      if (table.isCellEditable(last, c))
      {
        table.editCellAt(last, c);
        break;
      }
    }
  }

  /**
   * Deletes the row elements of the selected rows.
   */
  public void deleteSelectedRows()
  {
    JTable table = getTable();
    // Any edit is cancelled first, so a cell editor cannot write into a row element that is about
    // to be deleted.
    if (table.isEditing())
      table.getCellEditor().cancelCellEditing();

    final XmlComponentModel model = getXmlComponentModel();
    final Node parent = model.getParentNode();
    // The nodes are collected before deleting, so removing one row cannot shift the indexes of the
    // others.
    final List<Node> rows = new ArrayList<Node>();
    for (int viewRow : table.getSelectedRows())
    {
      // View indexes are converted to model indexes, which are the child indexes under the parent,
      // in case the view sorts or filters rows.
      Object row = model.getChild(parent, table.convertRowIndexToModel(viewRow));
      if (row instanceof Node)
        rows.add((Node)row);
    }
    if (rows.isEmpty())
      return;

    new FixedNameTransactionTask(
      model.getXmlGui().getTranslatedString("DND.REMOVE_NODES_DESCRIPTION"))
    {
      protected void performTask(AbstractModel m)
      {
        for (Node row : rows)
          model.deleteNode(row);
      }
    }.run(model.getView());

    getTableModel().fireTableDataChanged();
    updateAddDeleteButtons();
  }

  /**
   * Creates the table on the table model.
   */
  protected abstract JTable createTable();

  /**
   * Creates the panel holding the table (and its toolbar).
   */
  protected abstract JPanel createTablePanel();

  /**
   * Creates the table model.
   */
  protected abstract DefaultTableModel createTableModel();

  /**
   * Enables the add and delete buttons for the current selection.
   */
  protected abstract void updateAddDeleteButtons();

  /**
   * Returns what an edited cell does when the focus leaves the table;
   * by default it stops editing (keeping the value).
   */
  protected FocusLostBehavior getFocusLostBehavior()
  {
    return FocusLostBehavior.STOP_CELL_EDITING;
  }

  /**
   * Returns the table panel: the component of this editor.
   */
  @Override
  public Component getXmlComponent()
  {
    return getTablePanel();
  }

  @Override
  public void setXmlComponentWrapper(XmlComponentWrapper xmlComponentWrapper)
  {
    super.setXmlComponentWrapper(xmlComponentWrapper);
    _wrapper = xmlComponentWrapper;
  }

  /**
   * Shows the model's rows again.
   */
  @Override
  public void updateXmlComponentFromPropertyValue()
  {
    // Before the table model exists there is nothing to refresh.
    if (_tableModel != null)
    {
      _tableModel.fireTableDataChanged();
      updateAddDeleteButtons();
    }
  }

  /**
   * Commits the cell being edited; each cell writes its own value.
   */
  @Override
  public void updatePropertyValueFromXmlComponent()
  {
    // Stopping the edit lets the cell editor write the value; with no edit in progress there is
    // nothing to commit.
    if (_table != null && _table.isEditing())
      _table.getCellEditor().stopCellEditing();
  }

  /**
   * Returns the table, creating it with its cell renderers and editors.
   */
  public JTable getTable()
  {
    // Renderers and editors are attached only to the columns present when the table is first
    // created, so _columns must be filled before the first call. Table column i is paired with
    // _columns entry i.
    if (_table == null)
    {
      _table = createTable();
      for (int i = 0; i < _table.getColumnModel().getColumnCount(); i++)
      {
        TableColumn column = _table.getColumnModel().getColumn(i);
        column.setCellRenderer(new XmlTableCellRenderer(_wrapper, i, _columns));
        column.setCellEditor(new CellEditorProxy());
      }
      _table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          // Only the final selection event of a drag updates the buttons.
          if (!e.getValueIsAdjusting())
            updateAddDeleteButtons();
        }
      });
    }
    return _table;
  }

  public DefaultTableModel getTableModel()
  {
    if (_tableModel == null)
      _tableModel = createTableModel();
    return _tableModel;
  }

  public JPanel getTablePanel()
  {
    if (_tablePanel == null)
      _tablePanel = createTablePanel();
    return _tablePanel;
  }

  /**
   * Returns the model of the table's key (the rows' element key).
   */
  public XmlComponentModel getXmlComponentModel()
  {
    return _wrapper.getXmlComponentModel();
  }

  /**
   * Returns the column wrappers, one per column; add them before the
   * table is made.
   */
  public List<XmlComponentWrapper> getColumnXmlComponentWrapperList()
  {
    return _columns;
  }

  public int getTableColumnCount()
  {
    return _columns.size();
  }

  public String getTableColumnTitle(int column)
  {
    return _columns.get(column).getXmlComponentModel().getShortDisplayName();
  }

  /**
   * Returns the cell's value: the column's attribute value or child
   * element text in the row element, "" when absent.
   */
  public Object getCellValueAt(int row, int column)
  {
    XmlComponentModel cell =
      getCellXmlComponentModel(getXmlComponentModel(), _columns.get(column), row);
    Object value = (cell == null) ? null : cell.getModelValue();
    return (value == null) ? "" : value;
  }

  /**
   * Writes the cell's value in one transaction, if it changed.
   */
  public void setCellValueAt(Object value, int row, int column)
  {
    final XmlComponentModel cell =
      getCellXmlComponentModel(getXmlComponentModel(), _columns.get(column), row);
    if (cell == null)
      return;

    String text = (value == null) ? "" : value.toString();
    // Text equal to the current value is not written, so an empty entry in an absent cell (shown
    // as "") changes nothing.
    if (!text.equals(getCellValueAt(row, column)))
      cell.commitModelValue(text);
  }

  /**
   * Returns the model of one cell: the column's key in the row element.
   * @param tableModel the model of the rows' key
   * @param column the column's wrapper
   * @param row the row (model index)
   * @return the cell's model, or null if there is no such row
   */
  public static XmlComponentModel getCellXmlComponentModel(XmlComponentModel tableModel,
                                                           XmlComponentWrapper column,
                                                           int row)
  {
    // A row index past the last child, or a child that is not an Element, gives null.
    Object rowNode = tableModel.getChild(tableModel.getParentNode(), row);
    if (!(rowNode instanceof Element))
      return null;
    return new XmlComponentModel(tableModel.getXmlGui(),
                                 column.getXmlComponentModel().getXmlKey(), (Node)rowNode);
  }

  /**
   * Returns the component editing a cell, or null.
   */
  public Component getCurrentTableCellEditorComponent()
  {
    return (_table == null) ? null : _table.getEditorComponent();
  }

  /**
   * Whether the table panel shows buttons moving rows up and down.
   */
  public boolean getShowReorderableRowButtons()
  {
    return true;
  }

  /**
   * Ends the cell edit, as {@link #getFocusLostBehavior} says, when the
   * permanent focus leaves the table for another component of its window.
   */
  public void onPermanentFocusOwnerChange(PropertyChangeEvent event,
                                          KeyboardFocusManager focusManager)
  {
    JTable table = _table;
    if (table == null || !table.isEditing())
      return;

    // The walk goes from the permanent focus owner up through its parents, and from a popup menu
    // to its invoker, so a popup opened from the table counts as inside it. If it reaches the
    // table or its panel, editing continues. If it reaches a window other than the table's root,
    // the focus left for another window and editing continues.
    Component c = focusManager.getPermanentFocusOwner();
    while (c != null)
    {
      if (c == table || c == _tablePanel)
        return;
      if (c instanceof Window)
      {
        if (c != SwingUtilities.getRoot(table))
          return;
        break;
      }
      c = (c instanceof JPopupMenu) ? ((JPopupMenu)c).getInvoker() : c.getParent();
    }
    // no owner (the focus is moving) or not in a window: keep editing
    if (c == null)
      return;

    TableCellEditor editor = table.getCellEditor();
    switch (getFocusLostBehavior())
    {
      case STOP_CELL_EDITING:
        // If stopping fails, for example when the editor rejects its value, the edit is cancelled
        // so it still ends.
        if (!editor.stopCellEditing())
          editor.cancelCellEditing();
        break;
      case CANCEL_CELL_EDITING:
        editor.cancelCellEditing();
        break;
      default:
        break;
    }
  }

  /**
   * Returns null: the rows are the table's value, and each cell commits
   * its own value (the wrapper has nothing to commit).
   */
  @Override
  public String getAsText()
  {
    return null;
  }

  /**
   * The table spans the row without a label (its toolbar shows the title)
   * and without a contextual action button.
   */
  @Override
  public XmlComponentLayoutOption getXmlComponentLayoutOption()
  {
    return new XmlLayoutOption().setAddLabel(false).setShowContextualActionButton(false)
      .setSpanEntireRow(true);
  }

  // a new row element of the key, in the parent's prefix for its namespace
  private static Element _createRowElement(Element parent, XmlKey key)
  {
    String ns = key.getNamespace();
    // A namespace bound to a prefix that is not the parent's default namespace gives a qualified
    // name, e.g. prefix "x" gives "x:" plus the local name. Otherwise the local name is used
    // alone. ns is non-null whenever prefix is.
    String prefix = (ns == null) ? null : parent.lookupPrefix(ns);
    String name = (prefix == null || ns.equals(parent.lookupNamespaceURI(null))) ?
      key.getLocalName() : prefix + ":" + key.getLocalName();
    return parent.getOwnerDocument().createElementNS(ns, name);
  }

  /**
   * The editor of a column: makes an {@link XmlTableCellEditor} for each
   * edited cell (its node and row element) and passes its events on.
   */
  private class CellEditorProxy extends AbstractCellEditor
    implements TableCellEditor, CellEditorListener
  {
    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 int row, int column)
    {
      // The previous editor is detached so its later stop or cancel events are not forwarded to
      // the table.
      if (_editor != null)
        _editor.removeCellEditorListener(this);

      XmlComponentWrapper columnWrapper = _columns.get(column);
      XmlComponentModel cell =
        getCellXmlComponentModel(getXmlComponentModel(), columnWrapper,
                                 table.convertRowIndexToModel(row));
      XmlView view = getXmlComponentModel().getView();
      // Every edit gets a fresh editor for the cell's node and row element. Both are null when the
      // row has no element.
      _editor = new XmlTableCellEditor(view.getContext(),
                                       columnWrapper.getXmlComponentModel().getXmlKey(),
                                       (cell == null) ? null : cell.getNode(),
                                       (cell == null) ? null : cell.getParentNode(),
                                       getFocusLostBehavior(),
                                       columnWrapper);
      _editor.addCellEditorListener(this);
      return _editor.getTableCellEditorComponent(table, value, isSelected,
                                                 row, column);
    }

    public Object getCellEditorValue()
    {
      return (_editor == null) ? null : _editor.getCellEditorValue();
    }

    @Override
    public boolean stopCellEditing()
    {
      // Without an editor, stopping still fires the event so the table leaves editing mode.
      if (_editor == null)
      {
        fireEditingStopped();
        return true;
      }
      return _editor.stopCellEditing();
    }

    @Override
    public void cancelCellEditing()
    {
      if (_editor == null)
        fireEditingCanceled();
      else
        _editor.cancelCellEditing();
    }

    /**
     * Events from the inner editor are passed on, because JTable listens to this proxy, not to the
     * XmlTableCellEditor.
     */
    public void editingStopped(ChangeEvent e)
    {
      fireEditingStopped();
    }

    public void editingCanceled(ChangeEvent e)
    {
      fireEditingCanceled();
    }

    private XmlTableCellEditor _editor;
  }

  /**
   * The order of the column wrappers is the table's column order.
   */
  private final ArrayList<XmlComponentWrapper> _columns =
    new ArrayList<XmlComponentWrapper>();
  private XmlComponentWrapper _wrapper;
  private JTable _table;
  private DefaultTableModel _tableModel;
  private JPanel _tablePanel;
}
