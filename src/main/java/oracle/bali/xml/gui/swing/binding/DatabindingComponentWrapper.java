package oracle.bali.xml.gui.swing.binding;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.base.binding.BaseDatabindingEditorGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

import org.w3c.dom.Node;

/**
 * Helper class for building UIs that have Databinding UIs that take both user input
 * values and allow the user to use the databinding dialog.  You may extend this class
 * to get an easy to edit field that supports databinding.
 * This base class does not have the component to wrap, you might use
 * {@link ComboBoxComponentWrapper}.
 */
public abstract class DatabindingComponentWrapper extends JPanel
{
  public static final String PROPERTY_VALUE = "value";

  /**
   * Create the Databinding ComponentWrapper for the component.
   * Users will see a single component that has a button to the right.
   * Clicking the button will allow the user to run the Databinding dialog.
   * @param toWrap a non-null component that will be show to the user
   */
  public DatabindingComponentWrapper(Component toWrap)
  {
    // Rejected before anything is added, because getWrappedComponent assumes child 0 is this
    // component.
    if (toWrap == null)
    {
      throw new IllegalArgumentException("toWrap must be specified");
    }

    JButton button = new JButton();
    button.setMargin(new Insets(0,2,0,2));
    // One Listener instance handles both the button click and the dialog editor's property
    // changes.
    _listener = new Listener();
    button.addActionListener(_listener);
    setLayout(new BorderLayout(5,5));
    // The order of the two adds fixes the child indices: the wrapped component is child 0 and the
    // button is child 1.
    add(BorderLayout.CENTER, toWrap);
    add(BorderLayout.EAST, button);
  }

  /**
   * Returns the component that was wrapped.
   * @return non-null component wrapped
   */
  public Component getWrappedComponent()
  {
    return getComponent(0);
  }

  /**
   * Set the fields need to call the Databinding dialog
   * Note:  nodeContext should not be null.
   */
  public void setContext(XmlContext context,
                         XmlKey    nodeContext,
                         Node      node,
                         Node      ownerNode)
  {
    _context = context;
    _key = nodeContext;
    _node = node;
    _ownerNode = ownerNode;
    // This cast relies on the button being the second child added in the constructor.
    JButton b = (JButton)getComponent(1);
    // The button has no text until a context is set, because the translation comes from the
    // context's model.
    b.setText(_getTranslatedString(_TOOLTIP));
  }

  /**
   * Called by this base class to get the user entered value of the field.
   */
  abstract protected Object getValue();
  /**
   * Called by this base class to set the user entered value of the field.
   */
  abstract public void setValue(Object value);


  /**
   * Notifies any listeners of this object that the data in this object has changed.
   * Currently only event is triggered is PROPERTY_VALUE
   */
  protected void valueChanged()
  {
    Object newValue = getValue();
    // Component.firePropertyChange sends nothing when old and new values are equal and non-null,
    // so reselecting the same item is silent.
    firePropertyChange(PROPERTY_VALUE, _oldValue, newValue);
    _oldValue = newValue;
  }

  private String _getTranslatedString(String key)
  {
    // Used only when no context has been set yet.
    return _context == null ? "Key not Found" : _context.getModel().getTranslatedString(key);
  }

  private void _showDialog()
  {
    // Precondition: setContext must have been given a GuiXmlContext before the button is clicked,
    // or this cast or getGui fails.
    GuiXmlContext      context = (GuiXmlContext)_context;
    BaseDatabindingEditorGui gui =
      (BaseDatabindingEditorGui)context.getGui(
        XmlUsage.DATABINDING_PROPERTY_EDITOR);
    PropertyEditor dpe =
      gui.getDatabindingPropertyEditor(_context,
                                       _key,
                                       _node,
                                       _ownerNode);
    PropertyEditorContext.setContext(dpe,
                                     _context,
                                     _key,
                                     _node,
                                     _ownerNode);
    dpe.setValue(getValue());
    JEWTDialog dialog = JEWTDialog.createDialog(this,
                                                _getTranslatedString(_TITLE),
                                                7);
    dialog.setContent(dpe.getCustomEditor());
    // Cleared before the listener is attached, so only changes made during this dialog count.
    _dirty = false;
    dpe.addPropertyChangeListener(_listener);
    // The value is copied back only when the dialog is accepted and the editor reported a change.
    // Cancelling, or accepting untouched, leaves the field as it was.
    if (dialog.runDialog()
      &&
      _dirty)
    {
          setValue(dpe.getValue());
    }
    // Detached afterwards so later changes in the shared editor no longer mark this wrapper dirty.
    dpe.removePropertyChangeListener(_listener);

  }

  private class Listener implements ActionListener,
                                    PropertyChangeListener
  {
    public void actionPerformed(ActionEvent e)
    {
      _showDialog();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      _dirty = true;
    }
  }

  private static final  String _TOOLTIP = "DATABINDING.TOOLTIP";
  private static final  String _TITLE   = "DATABINDING.TITLE";
  private              boolean _dirty;
  private              Object           _oldValue;
  private              Node      _ownerNode;
  private              Node      _node;
  private              XmlKey    _key;
  private              XmlContext _context;
  private              Listener _listener;
}
