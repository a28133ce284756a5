package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.FastMessageFormat;

/**
 * Tracks a PropertyInspector and enables/disables a DatabindingButton
 * and attaches listeners so that the databinding button displays
 * the data for the currently selected row in the inspector.
 */
class DatabindingButtonListeners
  implements ItemListener, ListSelectionListener, TableModelListener,
             PropertyChangeListener, AncestorListener {

  /**
   * Create a new databinding button, register with the inspector, and
   * return a reference to the button.
   */
  public static JToggleButton createButton(SwingInspectorGui gui,
                                           PropertyInspector inspector) {
    // The button stays disabled until the listeners attach and _updateDatabindingButton decides it
    // should be enabled.
    JToggleButton button = gui.createDatabindingButton();

    // button starts disabled; cleared when we know it should be enabled
    button.setEnabled(false);

    // create the listeners
    DatabindingButtonListeners dbl =
             new DatabindingButtonListeners(button, gui, inspector);

    // attach the listeners when the button appears (and added to
    // the appropriate containers), and detach them when the button
    // is removed
    button.addAncestorListener(dbl);

    return button;
  }

  /**
   * Return the created databinding button for an inspector, or null if
   * no button is registered.  There can be at most one databinding
   * button per inspector.
   */
  public static Component getDataBindingButton(PropertyInspector inspector) {
    return (Component)inspector.getClientProperty(_BUTTON_PROPERTY);
  }

  ///// begin ItemListener /////

  public void itemStateChanged(ItemEvent e) {
    PropertyModel propModel = _inspector.getPropertyModel();

    // SELECTED means the user just turned binding on; DESELECTED means it was turned off.
    final boolean bound = (e.getStateChange() == ItemEvent.SELECTED);

    // The lead index is -1 when nothing is selected, and it can lie past the end if the model
    // shrank, so both cases do nothing.
    final int row = _inspector.getPropertyTable().getSelectionModel()
                                                 .getLeadSelectionIndex();
    if ((row < 0) || (row >= propModel.getRowCount())) {
      return;
    }
    // try to stop the cell editor if active
    try {
      // Ending the edit first writes any pending edit to the model before the databound column
      // changes. Failures are ignored so the toggle still goes through.
      TableCellEditor editor = _inspector.getPropertyTable().getCellEditor();
      if (editor != null) {
        editor.stopCellEditing();
      }
    } catch (Exception exc) {
      // ignore errors here.
    }
    XmlView view = _gui.getView();
    String attrDisplayName =
          (String)propModel.getData(PropertyModel.COLUMN_DISPLAY_NAME, row);
    String transactionFormat = _gui.getTranslatedString(bound ?
       "INSPECTOR.BIND_ACTION_FORMAT" : "INSPECTOR.UNBIND_ACTION_FORMAT");
    String transactionText =
      FastMessageFormat.formatMessage(transactionFormat, attrDisplayName);

    try {
      (new FixedNameTransactionTask(transactionText) {
        protected void performTask(AbstractModel model) {
          // The column index is looked up when the task runs, so it matches the model current at
          // that moment.
          final int column = propModel.getColumnIndex(XmlDomPropertyModel.COLUMN_IS_DATABOUND);
          // IMPORTANT NOTE: let's assume that this method is called while the
          // editor is receiving an event, or has just stopped from an event.
          // Therefore, we'll update the structures to match the GUI now, then
          // run the advanced databinder if we're binding.  We'll clear the
          // database binding if we don't bind.
          propModel.setValueAt(bound ? Boolean.TRUE : Boolean.FALSE,
                               row, column);

          // The flag is set before the advanced editor opens. If the editor reports failure, the
          // flag is cleared again inside the same transaction, so a cancelled bind leaves nothing
          // bound.
          if (bound) {
            // run the advanced databinder.  If it does not succeed,
            // undo the databinding operation.
            if (!_inspector.showAdvancedEditor(row)) {
              _inspector.getPropertyModel().setValueAt(Boolean.FALSE, row,
                                                           column);
            }
          }
        }
      }).runThrowingXCE(view);
    } catch (Throwable t) {
      // message from exception when unknown problem occurs
      view.getContext()
    .showErrorMessage(t.getMessage());
    }
  }

  ///// end ItemListener /////

  ///// begin ListSelectionListener /////

  public void valueChanged(ListSelectionEvent e) {
    _updateDatabindingButton();
  }

  ///// end ListSelectionListener /////

  ///// begin TableModelListener /////

  public void tableChanged(TableModelEvent e) {
    _updateDatabindingButton();
  }

  ///// end TableModelListener /////

  ///// begin PropertyChangeListener /////

  public void propertyChange(PropertyChangeEvent pe) {
    String name = pe.getPropertyName();
    // When the table swaps its selection model or table model, the listener moves from the old one
    // to the new one; otherwise the button would go on tracking a stale model.
    if ("selectionModel".equals(name)) {
      ListSelectionModel old = (ListSelectionModel)pe.getOldValue();
      if (old != null) {
        old.removeListSelectionListener(this);
      }
      ListSelectionModel newModel = (ListSelectionModel)pe.getNewValue();
      if (newModel != null) {
        newModel.addListSelectionListener(this);
      }
    } else if ("model".equals(name)) {
      TableModel old = (TableModel)pe.getOldValue();
      if (old != null) {
        old.removeTableModelListener(this);
      }
      TableModel newModel = (TableModel)pe.getNewValue();
      if (newModel != null) {
        newModel.addTableModelListener(this);
      }
    } else if ("categorized".equals(name) ||
               "intersection".equals(name)) {
      // Switching to categorized mode or changing the intersection can change which property sits
      // at the selected row, so the button state is recomputed.
      _updateDatabindingButton();
    }
  }

  ///// end PropertyChangeListener /////

  ///// begin AncestorListener /////

  public void ancestorAdded(AncestorEvent event) {
    _attachListeners();
  }

  public void ancestorMoved(AncestorEvent event) {
    // ignore
  }

  public void ancestorRemoved(AncestorEvent event) {
    _detachListeners();
  }
  ///// end AncestorListener /////

  private void _updateDatabindingButton() {
    ListSelectionModel selection =
      _inspector.getPropertyTable().getSelectionModel();
    // A lead that differs from the anchor counts as a multi-row selection. For example, lead 3 and
    // anchor 1 disable the button.
    boolean multi = (selection.getLeadSelectionIndex() !=
                     selection.getAnchorSelectionIndex());

    // update the button
    PropertyModel model = _inspector.getPropertyModel();
    int row = selection.getLeadSelectionIndex();

    boolean validRow = ((row >= 0) && (row < model.getRowCount()));

    // if multiple rows selected, disable the button
    // or if row is not modifiable, also disable the button
    boolean enabled = false;
    if (validRow) {
      Object supportsDatabinding =
        model.getData(XmlDomPropertyModel.COLUMN_SUPPORTS_DATABINDING, row);
      // The button is enabled only for a single valid row that supports databinding, is writable,
      // and has an editable databound cell.
      enabled = (Boolean.TRUE.equals(supportsDatabinding) &&
                 (!multi) &&
                 model.getBooleanData(XmlDomPropertyModel.COLUMN_IS_WRITABLE, row) &&
                 model.isCellEditable(row,
                              model.getColumnIndex(XmlDomPropertyModel.COLUMN_IS_DATABOUND)));
    }
    _button.setEnabled(enabled);

    boolean set = false;
    if (validRow) {
      Object isBound =
        model.getData(XmlDomPropertyModel.COLUMN_IS_DATABOUND, row);
      set = Boolean.TRUE.equals(isBound);
    }
    // remove the listener during update
    _button.removeItemListener(this);
    _button.setSelected(set);
    _button.addItemListener(this);
  }

  /**
   * The _attached guard makes a repeated ancestorRemoved a no-op. Clearing the client property
   * makes getDataBindingButton return null afterwards.
   */
  private synchronized void _detachListeners() {
    if (_attached) {
      // detach the client property
      _inspector.putClientProperty(_BUTTON_PROPERTY, null);

      // remove all listeners
      _button.removeItemListener(this);
      _inspector.getPropertyTable().getSelectionModel()
                                   .removeListSelectionListener(this);
      // This removes the listener from the current model, which holds it because propertyChange
      // moved it there on each swap.
      _inspector.getPropertyTable().getModel().removeTableModelListener(this);
      _inspector.removePropertyChangeListener(this);
      _inspector.getPropertyTable().removePropertyChangeListener(this);

      _attached = false;
    }
  }

  /**
   * _attached is set first so a nested call cannot attach twice. The button state is refreshed
   * even when the listeners were already attached.
   */
  private synchronized void _attachListeners() {
    if (!_attached) {
      _attached = true;

      // attach the client property
      _inspector.putClientProperty(_BUTTON_PROPERTY, _button);

      _inspector.addPropertyChangeListener(this);
      _inspector.getPropertyTable().addPropertyChangeListener(this);
      _inspector.getPropertyTable().getSelectionModel()
                                   .addListSelectionListener(this);
      _inspector.getPropertyTable().getModel().addTableModelListener(this);
      _button.addItemListener(this);
    }
    _updateDatabindingButton();
  }

  /**
   * Private: instances are created only through createButton.
   */
  private DatabindingButtonListeners(JToggleButton tb,
                                     SwingInspectorGui gui,
                                     PropertyInspector inspector) {
    _button = tb;
    _gui = gui;
    _inspector = inspector;
  }

  private boolean _attached = false;   // true if listeners attached
  private final PropertyInspector _inspector;
  private final SwingInspectorGui _gui;
  private final JToggleButton _button;

  // client property for tracking the databinding button
  private static final String _BUTTON_PROPERTY =
      DatabindingButtonListeners.class.getName() + " button";
}
