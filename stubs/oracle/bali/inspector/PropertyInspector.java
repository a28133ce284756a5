/* Stand-in for oracle.bali.inspector.PropertyInspector (the IDE's property sheet), built on JTable. */
package oracle.bali.inspector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyEditor;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.AttributeValueItemProvider2;

/**
 * A property sheet: an action toolbar, a two-column table (property name,
 * value) and a status area describing the selected property.
 * <p>
 * It shows an underlying {@link PropertyModel} through a VIEW model, which is
 * the table's model and what {@link #getPropertyModel()} returns: a
 * PropertyModel whose row numbers are the table's row numbers. The view
 * drops the rows its column filters hide, groups the rest under category
 * rows when categorized, and passes getValueAt, setValueAt, isCellEditable
 * and getData of property rows to the underlying row (category rows hold
 * only their name in COLUMN_DISPLAY_NAME). It uses the same column indexes
 * as the underlying model.
 * <p>
 * The value cell of a row is edited with the row's PropertyEditor
 * (COLUMN_EDITOR): a PropertyEditorFactory's in-place editor when it has one;
 * otherwise a combo box of the editor's tags, or of an
 * AttributeValueItemProvider's items (editable unless an
 * AttributeValueItemProvider2 is constrained to its enumeration); otherwise a
 * text field. A "..." button opens the advanced editor (see
 * {@link #showAdvancedEditor(int)}) when the editor has one or supports a
 * custom editor. A finished edit commits the new value as TEXT with
 * setValueAt(text, row, index of COLUMN_VALUE) on the view model, unless it
 * equals the current text; the underlying model turns the text into the
 * value (PropertyEditor.setAsText) and reports a rejected value itself. An
 * exception that still comes out of setValueAt is shown in an error box.
 * <p>
 * Bound properties: "categorized" (setCategorized) and "intersection" (the
 * set of shown properties changed: a new underlying model or filter).
 */
public class PropertyInspector extends JPanel
{
  /**
   * Creates an empty inspector.
   */
  public PropertyInspector()
  {
    super(new BorderLayout());
    _toolBar.setFloatable(false);
    _toolBar.setRollover(true);
    _toolBar.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    add(_toolBar, BorderLayout.NORTH);

    _table = new PropertyTable();
    JScrollPane scroll = new JScrollPane(_table);
    scroll.getViewport().setBackground(_table.getBackground());
    add(scroll, BorderLayout.CENTER);

    _statusName.setFont(_statusName.getFont().deriveFont(Font.BOLD));
    _statusText.setEditable(false);
    _statusText.setLineWrap(true);
    _statusText.setWrapStyleWord(true);
    _statusText.setOpaque(false);
    _statusText.setFocusable(false);
    _statusText.setFont(UIManager.getFont("Label.font"));
    _statusText.setRows(2);
    _status.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY),
      BorderFactory.createEmptyBorder(3, 4, 3, 4)));
    _status.add(_statusName, BorderLayout.NORTH);
    _status.add(_statusText, BorderLayout.CENTER);
    _status.setVisible(false);
    add(_status, BorderLayout.SOUTH);

    _table.getSelectionModel().addListSelectionListener(e -> _updateStatus());
  }

  /**
   * Returns the toolbar above the table, where callers add their buttons.
   */
  public Container getActionToolBar()
  {
    return _toolBar;
  }

  /**
   * Returns the property table. Its model is the view model.
   */
  public JTable getPropertyTable()
  {
    return _table;
  }

  /**
   * Returns the view model (row numbers = table rows).
   */
  public PropertyModel getPropertyModel()
  {
    return _view;
  }

  /**
   * Shows an underlying model (null: shows nothing).
   */
  public void setUnderlyingPropertyModel(PropertyModel model)
  {
    if (model == _model)
      return;
    _stopEditing(false);
    PropertyModel old = _model;
    if (old != null)
      old.removeTableModelListener(_view);
    _model = model;
    if (model != null)
      model.addTableModelListener(_view);
    _view.structureChanged();
    firePropertyChange("intersection", old, model);
  }

  /**
   * Sets whether rows are grouped under their COLUMN_CATEGORY.
   */
  public void setCategorized(boolean categorized)
  {
    boolean old = _categorized;
    _categorized = categorized;
    _view.rebuild();
    firePropertyChange("categorized", old, categorized);
  }

  /**
   * Sets whether rows are sorted by name within each group (false keeps the
   * model's order).
   */
  public void setAlphabetizeGroupProperties(boolean alphabetize)
  {
    _alphabetize = alphabetize;
    _view.rebuild();
  }

  /**
   * Hides the rows whose data in a column equals hideValue. When the model
   * has no such column, or the cell is null, missingValue stands in for the
   * data. A hideValue of PropertyModel.DOES_NOT_EXIST (or null) removes the
   * filter on that column.
   */
  public void setColumnFilter(Object columnId, Object hideValue, Object missingValue)
  {
    if (hideValue == null || hideValue == PropertyModel.DOES_NOT_EXIST)
      _filters.remove(columnId);
    else
      _filters.put(columnId, new Object[] { hideValue, missingValue });
    _view.rebuild();
    firePropertyChange("intersection", null, columnId);
  }

  /**
   * Sets the renderer of the column with an id (null: the default one).
   */
  public void setColumnRenderer(Object columnId, TableCellRenderer renderer)
  {
    if (renderer == null)
      _renderers.remove(columnId);
    else
      _renderers.put(columnId, renderer);
    _table.repaint();
  }

  /**
   * Shows or hides the status area.
   */
  public void setStatusVisible(boolean visible)
  {
    _status.setVisible(visible);
    revalidate();
  }

  /**
   * Enables or disables the table and the toolbar.
   */
  public void setEnabled(boolean enabled)
  {
    if (!enabled)
      _stopEditing(true);
    super.setEnabled(enabled);
    _table.setEnabled(enabled);
    for (Component c : _toolBar.getComponents())
      c.setEnabled(enabled);
  }

  /**
   * Opens the advanced editor of a (view) row in a modal OK/Cancel dialog:
   * the editor's getAdvancedEditor() (PropertyEditorFactory) or else its
   * getCustomEditor(). A component that is a VetoableChangeListener gets the
   * dialog's vetoable "closed" event. On OK the editor's text (getAsText())
   * is committed like an in-place edit and true is returned; on Cancel, or
   * when the row has no such editor, false.
   */
  public boolean showAdvancedEditor(int row)
  {
    if (row < 0 || row >= _view.getRowCount() || _view.isCategoryRow(row))
      return false;
    _stopEditing(false);
    PropertyEditor pe = _editor(row);
    if (pe == null)
      return false;
    _syncEditor(pe, _text(row));
    Component c = null;
    if (pe instanceof PropertyEditorFactory && ((PropertyEditorFactory)pe).hasAdvancedEditor())
      c = ((PropertyEditorFactory)pe).getAdvancedEditor();
    if (c == null && pe.supportsCustomEditor())
      c = pe.getCustomEditor();
    if (c == null)
      return false;
    Object name = _view.getData(PropertyModel.COLUMN_DISPLAY_NAME, row);
    int mask = JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL;
    String help = HelpUtils.getHelpID(c);
    if (help != null && !help.equals(HelpUtils.getDefaultHelpID()))
      mask |= JEWTDialog.BUTTON_HELP;
    JEWTDialog dialog = JEWTDialog.createDialog(this, String.valueOf(name), mask);
    dialog.setResizable(true);
    dialog.setContent(c);
    if (c instanceof VetoableChangeListener)
      dialog.addVetoableChangeListener((VetoableChangeListener)c);
    boolean ok;
    try
    {
      ok = dialog.runDialog();
    }
    finally
    {
      if (c instanceof VetoableChangeListener)
        dialog.removeVetoableChangeListener((VetoableChangeListener)c);
      dialog.setContent((Component)null);
      dialog.dispose();
    }
    if (ok && row < _view.getRowCount())
      _commitText(row, pe.getAsText());
    return ok;
  }

  // ---------------------------------------------------------------- editing

  // the row's property editor, or null
  private PropertyEditor _editor(int row)
  {
    Object o = _view.getData(PropertyModel.COLUMN_EDITOR, row);
    return (o instanceof PropertyEditor) ? (PropertyEditor)o : null;
  }

  private String _text(int row)
  {
    int col = _view.getColumnIndex(PropertyModel.COLUMN_VALUE);
    Object v = (col < 0) ? null : _view.getValueAt(row, col);
    return (v == null) ? null : v.toString();
  }

  // loads the current text into the editor (a rejected text is ignored)
  private static void _syncEditor(PropertyEditor pe, String text)
  {
    try
    {
      String t = (text == null) ? "" : text;
      String current = pe.getAsText();
      if (!t.equals(current == null ? "" : current))
        pe.setAsText(t);
    }
    catch (RuntimeException e)
    {
      // the editor keeps its own value
    }
  }

  private static boolean _hasAdvanced(PropertyEditor pe)
  {
    if (pe == null)
      return false;
    try
    {
      return pe.supportsCustomEditor() ||
        (pe instanceof PropertyEditorFactory && ((PropertyEditorFactory)pe).hasAdvancedEditor());
    }
    catch (RuntimeException e)
    {
      return false;
    }
  }

  // commits a cell editor value
  private void _commit(int row, Object value)
  {
    if (row < 0 || row >= _view.getRowCount() || _view.isCategoryRow(row))
      return;
    String text;
    if (value == null || value instanceof String)
      text = (String)value;
    else if (value instanceof AttributeValueItem)
    {
      try
      {
        text = ((AttributeValueItem)value).selectValue();
      }
      catch (PropertyVetoException e)
      {
        return;
      }
    }
    else
    {
      PropertyEditor pe = _editor(row);
      text = value.toString();
      if (pe != null)
      {
        try
        {
          pe.setValue(value);
          text = pe.getAsText();
        }
        catch (RuntimeException e)
        {
          // commit the plain text
        }
      }
    }
    _commitText(row, text);
  }

  private void _commitText(int row, String text)
  {
    int col = _view.getColumnIndex(PropertyModel.COLUMN_VALUE);
    if (col < 0)
      return;
    String current = _text(row);
    if (Objects.equals(text == null ? "" : text, current == null ? "" : current))
      return;
    try
    {
      _view.setValueAt(text, row, col);
    }
    catch (RuntimeException e)
    {
      String msg = (e.getLocalizedMessage() != null) ? e.getLocalizedMessage() : e.toString();
      JOptionPane.showMessageDialog(this, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void _stopEditing(boolean cancel)
  {
    TableCellEditor ed = _table.getCellEditor();
    if (ed != null && (cancel || !ed.stopCellEditing()))
      ed.cancelCellEditing();
  }

  // the cell editor of a value cell
  private TableCellEditor _createValueEditor(int row)
  {
    PropertyEditor pe = _editor(row);
    TableCellEditor inner = null;
    if (pe != null)
    {
      _syncEditor(pe, _text(row));
      if (pe instanceof PropertyEditorFactory && ((PropertyEditorFactory)pe).hasInPlaceEditor())
        inner = ((PropertyEditorFactory)pe).getInPlaceEditor(getLocale());
      if (inner == null)
      {
        String[] tags = pe.getTags();
        if (tags != null && tags.length > 0)
          inner = _comboEditor(tags, false, null);
      }
      if (inner == null && pe instanceof AttributeValueItemProvider)
      {
        Object items = _invoke(pe, AttributeValueItemProvider.class, "getAttributeValueItems");
        boolean constrained = (pe instanceof AttributeValueItemProvider2) &&
          Boolean.TRUE.equals(_invoke(pe, AttributeValueItemProvider2.class,
                                      "isConstrainedToEnumeration"));
        if (items instanceof Collection)
          inner = _comboEditor(((Collection<?>)items).toArray(), !constrained, _text(row));
      }
    }
    if (inner == null)
    {
      JTextField field = new JTextField();
      field.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
      inner = new DefaultCellEditor(field);
    }
    return new ValueCellEditor(inner, _hasAdvanced(pe) ? row : -1);
  }

  private TableCellEditor _comboEditor(Object[] items, boolean editable, String text)
  {
    JComboBox<Object> combo = new JComboBox<Object>(items);
    combo.setEditable(editable);
    combo.setBorder(BorderFactory.createEmptyBorder());
    combo.setRenderer(new ItemRenderer());
    DefaultCellEditor ed = new DefaultCellEditor(combo)
    {
      public Component getTableCellEditorComponent(JTable table, Object value,
                                                   boolean isSelected, int row, int column)
      {
        Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // select the item whose text is the current value
        String t = (value == null) ? "" : value.toString();
        for (int i = 0; i < combo.getItemCount(); i++)
        {
          Object item = combo.getItemAt(i);
          if (t.equals(_itemText(item)) || t.equals(String.valueOf(item)))
          {
            combo.setSelectedIndex(i);
            return c;
          }
        }
        if (combo.isEditable())
          combo.setSelectedItem(t);
        else
          combo.setSelectedIndex(-1);
        return c;
      }
    };
    ed.setClickCountToStart(1);
    return ed;
  }

  private static String _itemText(Object item)
  {
    if (item instanceof AttributeValueItem)
    {
      try
      {
        String t = ((AttributeValueItem)item).getDisplayText();
        if (t != null)
          return t;
      }
      catch (RuntimeException e)
      {
        // fall back to toString
      }
    }
    return (item == null) ? "" : item.toString();
  }

  // calls a no-argument method declared by an interface of the editor
  private static Object _invoke(Object target, Class<?> iface, String name)
  {
    try
    {
      Method m;
      try
      {
        m = iface.getMethod(name);
      }
      catch (NoSuchMethodException e)
      {
        m = target.getClass().getMethod(name);
        m.setAccessible(true);
      }
      return m.invoke(target);
    }
    catch (ReflectiveOperationException | RuntimeException e)
    {
      return null;
    }
  }

  // ----------------------------------------------------------------- status

  private void _updateStatus()
  {
    int row = _table.getSelectedRow();
    if (row < 0 || row >= _view.getRowCount())
    {
      _statusName.setText(" ");
      _statusText.setText("");
      return;
    }
    Object name = _view.getData(PropertyModel.COLUMN_DISPLAY_NAME, row);
    Object desc = _view.isCategoryRow(row) ? null
      : _view.getData(PropertyModel.COLUMN_DESCRIPTION, row);
    _statusName.setText(name == null ? " " : name.toString());
    _statusText.setText(desc == null ? "" : desc.toString());
  }

  // ------------------------------------------------------------- view model

  /**
   * The view model: filtered, grouped rows over the underlying model.
   */
  private final class ViewModel extends AbstractTableModel
    implements PropertyModel, TableModelListener
  {
    public int getRowCount()
    {
      return _rows.length;
    }

    public int getColumnCount()
    {
      return (_model == null) ? 0 : _model.getColumnCount();
    }

    public String getColumnName(int column)
    {
      return (_model == null) ? super.getColumnName(column) : _model.getColumnName(column);
    }

    public Class<?> getColumnClass(int column)
    {
      return (_model == null) ? Object.class : _model.getColumnClass(column);
    }

    public Object getValueAt(int row, int column)
    {
      if (isCategoryRow(row))
        return (column == getColumnIndex(COLUMN_DISPLAY_NAME)) ? _categories.get(-_rows[row] - 1) : null;
      return _model.getValueAt(_rows[row], column);
    }

    public boolean isCellEditable(int row, int column)
    {
      return !isCategoryRow(row) && _model.isCellEditable(_rows[row], column);
    }

    public void setValueAt(Object value, int row, int column)
    {
      if (!isCategoryRow(row))
        _model.setValueAt(value, _rows[row], column);
    }

    public int getColumnIndex(Object columnId)
    {
      return (_model == null) ? -1 : _model.getColumnIndex(columnId);
    }

    public Object getData(Object columnId, int row)
    {
      if (isCategoryRow(row))
        return COLUMN_DISPLAY_NAME.equals(columnId) ? _categories.get(-_rows[row] - 1) : null;
      return _model.getData(columnId, _rows[row]);
    }

    public boolean getBooleanData(Object columnId, int row)
    {
      return !isCategoryRow(row) && _model.getBooleanData(columnId, _rows[row]);
    }

    public void startRead()
    {
      if (_model != null)
        _model.startRead();
    }

    public void stopRead()
    {
      if (_model != null)
        _model.stopRead();
    }

    public void tableChanged(TableModelEvent e)
    {
      if (e.getSource() != _model)
        return;
      if (!SwingUtilities.isEventDispatchThread())
      {
        SwingUtilities.invokeLater(() -> tableChanged(e));
        return;
      }
      if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
        structureChanged();
      else
        rebuild();
    }

    boolean isCategoryRow(int row)
    {
      return row >= 0 && row < _rows.length && _rows[row] < 0;
    }

    String categoryAt(int row)
    {
      return isCategoryRow(row) ? _categories.get(-_rows[row] - 1) : null;
    }

    int underlyingRow(int row)
    {
      return (row >= 0 && row < _rows.length) ? _rows[row] : -1;
    }

    void toggleCategory(int row)
    {
      String cat = categoryAt(row);
      if (cat == null)
        return;
      if (!_collapsed.remove(cat))
        _collapsed.add(cat);
      rebuild();
    }

    void structureChanged()
    {
      _rows = _computeRows();
      fireTableStructureChanged();
      _table.rebuildColumns();
      _updateStatus();
    }

    void rebuild()
    {
      int selected = _table.getSelectedRow();
      Object selectedName = (selected >= 0 && selected < _rows.length)
        ? getData(COLUMN_DISPLAY_NAME, selected) : null;
      boolean selectedCategory = isCategoryRow(selected);
      int[] old = _rows;
      List<String> oldCategories = new ArrayList<String>(_categories);
      int[] rows = _computeRows();
      if (java.util.Arrays.equals(old, rows) && oldCategories.equals(_categories))
      {
        _rows = rows;
        if (rows.length > 0)
          fireTableRowsUpdated(0, rows.length - 1);
        _updateStatus();
        return;
      }
      _stopEditing(true);
      _rows = rows;
      fireTableDataChanged();
      if (selectedName != null)
      {
        for (int r = 0; r < _rows.length; r++)
        {
          if (isCategoryRow(r) == selectedCategory &&
              selectedName.equals(getData(COLUMN_DISPLAY_NAME, r)))
          {
            _table.getSelectionModel().setSelectionInterval(r, r);
            break;
          }
        }
      }
      _updateStatus();
    }

    // the view rows: underlying row numbers, -(k+1) for category k
    private int[] _computeRows()
    {
      _categories.clear();
      if (_model == null)
        return new int[0];
      List<Integer> rows = new ArrayList<Integer>();
      _model.startRead();
      try
      {
        int n = _model.getRowCount();
        int catCol = _model.getColumnIndex(COLUMN_CATEGORY);
        Map<String, List<Integer>> groups = new LinkedHashMap<String, List<Integer>>();
        groups.put(null, new ArrayList<Integer>());
        for (int r = 0; r < n; r++)
        {
          if (!_visible(r))
            continue;
          String cat = null;
          if (_categorized && catCol >= 0)
          {
            Object c = _model.getValueAt(r, catCol);
            cat = (c == null || "".equals(c)) ? null : c.toString();
          }
          groups.computeIfAbsent(cat, k -> new ArrayList<Integer>()).add(r);
        }
        for (Map.Entry<String, List<Integer>> g : groups.entrySet())
        {
          List<Integer> members = g.getValue();
          if (_alphabetize)
            members.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
              String.valueOf(_model.getData(COLUMN_DISPLAY_NAME, a)),
              String.valueOf(_model.getData(COLUMN_DISPLAY_NAME, b))));
          if (g.getKey() != null)
          {
            _categories.add(g.getKey());
            rows.add(-_categories.size());
            if (_collapsed.contains(g.getKey()))
              continue;
          }
          rows.addAll(members);
        }
      }
      finally
      {
        _model.stopRead();
      }
      int[] a = new int[rows.size()];
      for (int i = 0; i < a.length; i++)
        a[i] = rows.get(i);
      return a;
    }

    private boolean _visible(int row)
    {
      for (Map.Entry<Object, Object[]> f : _filters.entrySet())
      {
        int col = _model.getColumnIndex(f.getKey());
        Object v = (col < 0) ? null : _model.getValueAt(row, col);
        if (v == null)
          v = f.getValue()[1];
        if (f.getValue()[0].equals(v))
          return false;
      }
      return true;
    }

    private int[] _rows = new int[0];
    private final List<String> _categories = new ArrayList<String>();
    private final Set<String> _collapsed = new HashSet<String>();
  }

  // ------------------------------------------------------------------ table

  /**
   * The property table: name and value columns over the view model.
   */
  private final class PropertyTable extends JTable
  {
    PropertyTable()
    {
      super(_view, new DefaultTableColumnModel());
      setAutoCreateColumnsFromModel(false);
      setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      setRowHeight(Math.max(getRowHeight(), 20));
      setSurrendersFocusOnKeystroke(true);
      setShowVerticalLines(true);
      setShowHorizontalLines(true);
      setGridColor(new Color(0xDD, 0xDD, 0xDD));
      getTableHeader().setReorderingAllowed(false);
      putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    void rebuildColumns()
    {
      TableColumnModel cm = getColumnModel();
      while (cm.getColumnCount() > 0)
        cm.removeColumn(cm.getColumn(0));
      int name = _view.getColumnIndex(PropertyModel.COLUMN_DISPLAY_NAME);
      int value = _view.getColumnIndex(PropertyModel.COLUMN_VALUE);
      if (name >= 0)
        cm.addColumn(_column(name, "Property"));
      if (value >= 0)
        cm.addColumn(_column(value, "Value"));
    }

    private TableColumn _column(int modelIndex, String title)
    {
      TableColumn c = new TableColumn(modelIndex, 120);
      c.setHeaderValue(title);
      return c;
    }

    public boolean isCellEditable(int row, int column)
    {
      int mc = convertColumnIndexToModel(column);
      return mc == _view.getColumnIndex(PropertyModel.COLUMN_VALUE) &&
             _view.isCellEditable(row, mc);
    }

    public TableCellRenderer getCellRenderer(int row, int column)
    {
      if (_view.isCategoryRow(row))
        return _categoryRenderer;
      int mc = convertColumnIndexToModel(column);
      for (Map.Entry<Object, TableCellRenderer> e : _renderers.entrySet())
        if (_view.getColumnIndex(e.getKey()) == mc)
          return e.getValue();
      if (mc == _view.getColumnIndex(PropertyModel.COLUMN_VALUE))
      {
        PropertyEditor pe = _editor(row);
        TableCellRenderer r = _textRenderer;
        if (pe instanceof PropertyEditorFactory)
        {
          PropertyEditorFactory f = (PropertyEditorFactory)pe;
          if (f.hasValueRenderer() && f.getValueRenderer() != null)
            r = f.getValueRenderer();
        }
        if (_hasAdvanced(pe))
        {
          _buttonRenderer.setInner(r);
          return _buttonRenderer;
        }
        return r;
      }
      return _textRenderer;
    }

    public TableCellEditor getCellEditor(int row, int column)
    {
      return _createValueEditor(row);
    }

    public void editingStopped(ChangeEvent e)
    {
      TableCellEditor ed = getCellEditor();
      if (ed == null)
        return;
      Object value = ed.getCellEditorValue();
      int row = getEditingRow();
      removeEditor();
      _commit(row, value);
    }

    protected void processMouseEvent(MouseEvent e)
    {
      if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e) &&
          isEnabled())
      {
        int row = rowAtPoint(e.getPoint());
        int col = columnAtPoint(e.getPoint());
        if (row >= 0 && _view.isCategoryRow(row))
        {
          _stopEditing(false);
          _view.toggleCategory(row);
          return;
        }
        if (row >= 0 && col >= 0 &&
            convertColumnIndexToModel(col) == _view.getColumnIndex(PropertyModel.COLUMN_VALUE) &&
            _hasAdvanced(_editor(row)))
        {
          Rectangle cell = getCellRect(row, col, false);
          if (e.getX() >= cell.x + cell.width - _BUTTON_WIDTH && !isEditing())
          {
            getSelectionModel().setSelectionInterval(row, row);
            requestFocusInWindow();
            SwingUtilities.invokeLater(() -> showAdvancedEditor(row));
            return;
          }
        }
      }
      super.processMouseEvent(e);
    }
  }

  /**
   * Wraps the editor of a value cell, adding the "..." button when the row
   * has an advanced editor; starts on a single click.
   */
  private final class ValueCellEditor implements TableCellEditor
  {
    ValueCellEditor(TableCellEditor inner, int advancedRow)
    {
      _inner = inner;
      _advancedRow = advancedRow;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, int row, int column)
    {
      Component c = _inner.getTableCellEditorComponent(table, value, isSelected, row, column);
      if (_advancedRow < 0)
        return c;
      JPanel p = new JPanel(new BorderLayout())
      {
        public void requestFocus()
        {
          c.requestFocus();
        }

        public boolean requestFocusInWindow()
        {
          return c.requestFocusInWindow();
        }
      };
      p.add(c, BorderLayout.CENTER);
      JButton b = new JButton("...");
      b.setMargin(new Insets(0, 2, 0, 2));
      b.setFocusable(false);
      b.setPreferredSize(new java.awt.Dimension(_BUTTON_WIDTH, 10));
      b.addActionListener(e ->
      {
        int r = _advancedRow;
        _stopEditing(false);
        showAdvancedEditor(r);
      });
      p.add(b, BorderLayout.EAST);
      return p;
    }

    public Object getCellEditorValue()
    {
      return _inner.getCellEditorValue();
    }

    public boolean isCellEditable(EventObject e)
    {
      if (e instanceof MouseEvent)
        return ((MouseEvent)e).getClickCount() >= 1;
      return _inner.isCellEditable(e);
    }

    public boolean shouldSelectCell(EventObject e)
    {
      return _inner.shouldSelectCell(e);
    }

    public boolean stopCellEditing()
    {
      return _inner.stopCellEditing();
    }

    public void cancelCellEditing()
    {
      _inner.cancelCellEditing();
    }

    public void addCellEditorListener(CellEditorListener l)
    {
      _inner.addCellEditorListener(l);
    }

    public void removeCellEditorListener(CellEditorListener l)
    {
      _inner.removeCellEditorListener(l);
    }

    private final TableCellEditor _inner;
    private final int _advancedRow;
  }

  /**
   * Draws a value cell and a "..." button at its right end.
   */
  private static final class ButtonRenderer implements TableCellRenderer
  {
    void setInner(TableCellRenderer inner)
    {
      _inner = inner;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column)
    {
      Component c = _inner.getTableCellRendererComponent(table, value, isSelected,
                                                         hasFocus, row, column);
      _panel.removeAll();
      _panel.add(c, BorderLayout.CENTER);
      _panel.add(_button, BorderLayout.EAST);
      _panel.setBackground(c.getBackground());
      return _panel;
    }

    private TableCellRenderer _inner;
    private final JPanel _panel = new JPanel(new BorderLayout());
    private final JButton _button = new JButton("...");
    {
      _button.setMargin(new Insets(0, 2, 0, 2));
      _button.setPreferredSize(new java.awt.Dimension(_BUTTON_WIDTH, 10));
    }
  }

  /**
   * Draws a category row: an expand/collapse mark and the bold name.
   */
  private final class CategoryRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column)
    {
      super.getTableCellRendererComponent(table, null, isSelected, false, row, column);
      String cat = _view.categoryAt(row);
      boolean first = table.convertColumnIndexToModel(column) ==
        _view.getColumnIndex(PropertyModel.COLUMN_DISPLAY_NAME);
      setText(first && cat != null ? (_view._collapsed.contains(cat) ? "\u25b8 " : "\u25be ") + cat : "");
      setFont(table.getFont().deriveFont(Font.BOLD));
      if (!isSelected)
        setBackground(new Color(0xE8, 0xE8, 0xEC));
      return this;
    }
  }

  /**
   * Shows an attribute value item's icon and display text.
   */
  private static final class ItemRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus)
    {
      super.getListCellRendererComponent(list, _itemText(value), index, isSelected, cellHasFocus);
      if (value instanceof AttributeValueItem)
      {
        try
        {
          setIcon(((AttributeValueItem)value).getIcon());
        }
        catch (RuntimeException e)
        {
          setIcon(null);
        }
      }
      return this;
    }
  }

  private static final int _BUTTON_WIDTH = 22;

  private final JToolBar _toolBar = new JToolBar();
  private final ViewModel _view = new ViewModel();
  private final PropertyTable _table;
  private final JPanel _status = new JPanel(new BorderLayout());
  private final JLabel _statusName = new JLabel(" ");
  private final JTextArea _statusText = new JTextArea();
  private final Map<Object, Object[]> _filters = new LinkedHashMap<Object, Object[]>();
  private final Map<Object, TableCellRenderer> _renderers =
    new LinkedHashMap<Object, TableCellRenderer>();
  private final DisplayValueRenderer _textRenderer = new DisplayValueRenderer();
  private final ButtonRenderer _buttonRenderer = new ButtonRenderer();
  private final CategoryRenderer _categoryRenderer = new CategoryRenderer();
  private PropertyModel _model;
  private boolean _categorized;
  private boolean _alphabetize = true;
}
