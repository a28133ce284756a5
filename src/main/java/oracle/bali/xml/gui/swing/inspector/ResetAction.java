package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.inspector.PropertyModel;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.FastMessageFormat;

/**
 * Class handles the <i>Reset</i> action.  Once this class is bound to the
 * table, then the cell editor is cancelled if editing, then the value
 * for the property is reset. Finally, the property table
 * is updated properly.
 * In addition, the class tracks the PropertyInspector and updates
 * the button enabled/disabled state properly.  It does so as follows:
 *
 *  <ol>
 *   <li>Attach a PropertyChangeListener to the PropertyInspector,
 *       and TableModelListener to the PropertyModel, and
 *       and ListSelectionListener to the PropertyTable's
 *       SelectionModel.
 *   <li>When any of these entities change, update the enabled state
 *       of the button as follows:
 *       <ol>
 *       <li>If no row is selected, disable the button
 *       <li>If more than one row is selected, disable the button
 *       <li>If the currently selected row is not writable or editable,
 *           disable the button
 *       <li>If the value is not yet set, disable the button
 *       <li>If the value is required, disable the button
 *       </ol>
 *   <li>If the button is pressed, then set the property
 *       associated with the intersection of the row and the
 *       column for reset.
 *   <li>If the PropertyInspector or PropertyModel changes,
 *       then reset the listeners to correctly be attached.
 *  </ol>
 */

class ResetAction extends AbstractAction
                  implements ListSelectionListener,
                             PropertyChangeListener,
                             TableModelListener,
                             AncestorListener {
  /**
   * Return the reset button registered for an inspector, or null if
   * no button is registered.
   */
  public static Component getResetButton(PropertyInspector inspector) {
    return (Component)inspector.getClientProperty(_BUTTON_PROPERTY);
  }

  /**
   * Creates a button and inserts it into any typical container (e.g.
   * a toolbar) so that a user may trigger the reset action in
   * the property inspector.
   */
  public static JButton createResetButton(PropertyInspector pi,
                                          SwingInspectorGui gui) {
    JButton button = gui.createResetButton();
    ResetAction action = new ResetAction(button, pi, gui);
    button.setAction(action);
    // Attaching is deferred to ancestorAdded; until then the action stays disabled, as the
    // constructor sets.
    button.addAncestorListener(action);
    // no need to invoke attach here
    return button;
  }

  /**
   * Actually reset the cell(s).  This method is invoked when the user
   * clicks on the associated button.
   */
  public void actionPerformed(ActionEvent e) {

    // ignore, if the action isn't enabled
    if (!isEnabled()) {
      // This also covers calls made directly rather than through a button click while the action
      // is disabled.
      return;
    }

    final PropertyInspector inspector = _inspector;
    if (inspector != null) {
      final PropertyModel propModel = inspector.getPropertyModel();
      final int row = inspector.getPropertyTable().getSelectionModel()
                                                  .getLeadSelectionIndex();
      // A lead index of -1 or one past the end of a shrunken model means there is nothing to
      // reset.
      if ((row < 0) || (row >= propModel.getRowCount())) {
        return;
      }
      XmlView view = _gui.getView();

      // begin transaction
      String attrDisplayName =
        (String)propModel.getData(PropertyModel.COLUMN_DISPLAY_NAME, row);
      String formatText = getTranslatedString("INSPECTOR.SET_TO_DEFAULT_FORMAT");
      String transactionText = FastMessageFormat.formatMessage(formatText, attrDisplayName);

      (new FixedNameTransactionTask(transactionText) {
        protected void performTask(AbstractModel model) {
           // IMPORTANT NOTE: let's assume that this method is called while the
           // editor is receiving an event, or has just stopped from an event.
           // Therefore, don't repeat the stop editor call
           if (inspector.getPropertyTable().getCellEditor() != null) {
             // Editing is cancelled, not stopped, so the pending edit is thrown away instead of
             // being written back over the reset value.
             inspector.getPropertyTable().getCellEditor().cancelCellEditing();
           }

           // Reset is expressed as clearing the is-set flag for the row.
           propModel.setValueAt(Boolean.FALSE, row,
                            propModel.getColumnIndex(XmlDomPropertyModel.COLUMN_IS_SET));
         }
      }).run(view);
      // The row is now unset, so recomputing here disables the button right away.
      _updateEnabledState(inspector);
    }
  }

  public void valueChanged(ListSelectionEvent e) {
    final PropertyInspector inspector = _inspector;
    if (inspector != null) {
      _updateEnabledState(inspector);
    }
  }

  public void tableChanged(TableModelEvent e) {
    final PropertyInspector inspector = _inspector;
    if (inspector != null) {
      _updateEnabledState(inspector);
    }
  }

  /**
   * This method is invoked when a PropertyChangeEvent is fired.
   * If the event is one of the specific types, then the listeners
   * are reset according to the change in the inspector/model/
   * selection model/etc.
   */
  public void propertyChange(PropertyChangeEvent pe) {
    String name = pe.getPropertyName();
    if ("selectionModel".equals(name)) {
      ListSelectionModel old = (ListSelectionModel)pe.getOldValue();
      if (old != null) {
        old.removeListSelectionListener(this);
      }
      // The old model always loses the listener; a new model gains it only while an inspector is
      // present.
      if (_inspector != null) {
        ListSelectionModel newModel = (ListSelectionModel)pe.getNewValue();
        if (newModel != null) {
          newModel.addListSelectionListener(this);
        }
      }
    } else if ("model".equals(name)) {
      TableModel old = (TableModel)pe.getOldValue();
      if (old != null) {
        old.removeTableModelListener(this);
      }
      if (_inspector != null) {
        TableModel newModel = (TableModel)pe.getNewValue();
        if (newModel != null) {
          newModel.addTableModelListener(this);
        }
      }
    } else if ("categorized".equals(name) ||
               "intersection".equals(name)) {
      // Categorized mode or a new intersection can change which property sits at the selected row,
      // so the enabled state is recomputed.
      if (_inspector != null) {
        _updateEnabledState(_inspector);
      }
    }
  }

  ///// AncestorListener

  public void ancestorAdded(AncestorEvent event) {
    _attachListeners();
  }

  public void ancestorMoved(AncestorEvent event) {
    // ignore
  }

  public void ancestorRemoved(AncestorEvent event) {
    _detachListeners();
  }

  ///// private methods

  private ResetAction(JButton button,
                      PropertyInspector pi,
                      SwingInspectorGui gui) {
    _button = button;
    _gui = gui;
    _inspector = pi;
    // Stays disabled until _attachListeners computes the real state.
    setEnabled(false);       // initially disabled until listeners attach

    putValue(SMALL_ICON, _gui.getResetToolbarIcon());
    putValue(SHORT_DESCRIPTION,
             getTranslatedString("INSPECTOR.RESET_ACTION"));
  }

  /**
   * Guarded so repeated ancestorAdded events do not register the listeners twice; the state
   * refresh still runs each time.
   */
  private synchronized void _attachListeners() {
    if (!_attached) {
      _attached = true;

      // make sure the client property is set
      _inspector.putClientProperty(_BUTTON_PROPERTY, _button);

      _inspector.addPropertyChangeListener(this);
      _inspector.getPropertyTable().addPropertyChangeListener(this);
      _inspector.getPropertyTable().getModel().addTableModelListener(this);
      _inspector.getPropertyTable().getSelectionModel().addListSelectionListener(this);
    }
    _updateEnabledState(_inspector);
  }

  /**
   * A no-op unless attached. Clearing the client property makes getResetButton return null
   * afterwards.
   */
  private synchronized void _detachListeners() {
    if (_attached) {
      _inspector.putClientProperty(_BUTTON_PROPERTY, null);
      _inspector.removePropertyChangeListener(this);
      _inspector.getPropertyTable().removePropertyChangeListener(this);
      _inspector.getPropertyTable().getModel().removeTableModelListener(this);
      _inspector.getPropertyTable().getSelectionModel().removeListSelectionListener(this);
      _attached = false;
    }
  }

  /**
   * Update the enabled state of the action
   */
  private void _updateEnabledState(PropertyInspector inspector) {
    ListSelectionModel selection =
      inspector.getPropertyTable().getSelectionModel();
    // A lead that differs from the anchor is treated as a multi-row selection, which disables
    // reset.
    boolean multi = (selection.getLeadSelectionIndex() !=
                     selection.getAnchorSelectionIndex());

    // update the button
    PropertyModel model = inspector.getPropertyModel();
    int row = selection.getLeadSelectionIndex();

    // if multiple rows selected, disable the button
    // if nothing selected, disable the button
    // or if row is not modifiable, also disable the button
    boolean enabled = false;
    if ((!multi) && (row >= 0) && (row < model.getRowCount())) {
      // Required properties cannot be reset, since resetting would unset them.
      boolean required =
        Boolean.TRUE.equals(model.getData(XmlDomPropertyModel.COLUMN_IS_REQUIRED, row));
      Object isSet = model.getData(XmlDomPropertyModel.COLUMN_IS_SET, row);
      // Editability is checked on the value column, unlike the databinding button, which checks
      // the databound column.
      enabled = (Boolean.TRUE.equals(isSet) &&
                 (!required) &&
                 model.getBooleanData(XmlDomPropertyModel.COLUMN_IS_WRITABLE, row) &&
                 model.isCellEditable(row,
                                      model.getColumnIndex(XmlDomPropertyModel.COLUMN_VALUE)));
    }
    setEnabled(enabled);
  }

  ///// private / package methods

  private String getTranslatedString(String key) {
    return _gui.getTranslatedString(key);
  }

  private boolean _attached = false;
  private final PropertyInspector _inspector;
  private final SwingInspectorGui _gui;
  private final JButton _button;

  // client property for tracking the reset button
  private static final String _BUTTON_PROPERTY =
      ResetAction.class.getName() + " button";
}
