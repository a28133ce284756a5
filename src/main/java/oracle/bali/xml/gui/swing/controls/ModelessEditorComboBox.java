package oracle.bali.xml.gui.swing.controls;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box that may be "modelessly edited". This means that
 * editing the combo box and hitting Enter will not do anything,
 * but losing the focus will cause the property changed
 * event to be fired.
 */
public class ModelessEditorComboBox extends JComboBox
{
  /** Property name for where the selected item changes. */
  public static final String PROPERTY_SELECTED_ITEM = "selectedItem";

  public ModelessEditorComboBox(
  )
  {
    super();
    _init();
  }


  public ModelessEditorComboBox(
    Vector items
  )
  {
    super(items);
    _init();
  }


  public ModelessEditorComboBox(
    Object[] items
  )
  {
    super(items);
    _init();
  }


  public ModelessEditorComboBox(
    ComboBoxModel aModel
  )
  {
    super(aModel);
    _init();
  }


  /**
   * An editable combo's focus goes to its editor component, so both the combo and the editor
   * report focus to the same listener and share its pending state.
   */
  private void _init(
  )
  {
    _listener = new Listener();
    addFocusListener(_listener);
    getEditor().getEditorComponent().addFocusListener(_listener);
    addItemListener(_listener);
  }



  //
  // Inner class: Listener to manage non-transitory field changes
  //
  private class Listener implements ItemListener, FocusListener
  {
    public void focusGained(
      FocusEvent e
    )
    {
      // Save the "old" item selection here, unless a
      // change is still pending.
      if (!_dirty)
      {
        _item = getSelectedItem();
      }
    }


    /**
     * A temporary loss keeps the pending change. The event carries the editor's current item, so
     * typed text is reported even if it was never selected.
     */
    public void focusLost(
      FocusEvent e
    )
    {
      // Don't do anything if this is just a transient focus lost
      if (e.isTemporary())
      {
        return;
      }
      if (_dirty)
      {
        // Broadcast the update
        Object newItem = getEditor().getItem();
        firePropertyChange(PROPERTY_SELECTED_ITEM,
                           _item,
                           newItem);
        _item = null;
        _dirty = false;
        if (e.getOppositeComponent() != null)
          e.getOppositeComponent().requestFocus();
      }
    }


    /**
     * Any selection or deselection marks a change. Only a permanent focus loss clears it.
     */
    public void itemStateChanged(
      ItemEvent e
    )
    {
      // We've actually gotten a change.  Set the dirty
      // bit so that the value state is saved.
      _dirty = true;
    }


    private boolean _dirty;
    private Object  _item;
  }


  private Listener _listener;
}
