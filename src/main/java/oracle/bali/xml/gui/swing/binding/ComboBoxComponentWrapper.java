package oracle.bali.xml.gui.swing.binding;

import javax.swing.JComboBox;

/**
 * DatabindingComponentWrapper version for DatabindingComboBox
 */
public class ComboBoxComponentWrapper extends DatabindingComponentWrapper
{
  /**
   * The component is stored as child 0 of the panel, so getComboBox can always cast it back.
   */
  public ComboBoxComponentWrapper(JComboBox field)
  {
    super(field);
  }

  /**
   * Return the wrapped component, as a JComboBox
   * @return non-null JComboBox
   */
  public JComboBox getComboBox()
  {
    return (JComboBox)getWrappedComponent();
  }

  /**
   * Called by this base class to get the user entered value of the field.
   */
  protected final Object getValue()
  {
    return getComboBox().getSelectedItem();
  }

  /**
   * Called by this base class to set the user entered value of the field.
   */
  public final void setValue(Object value)
  {
    getComboBox().setSelectedItem(value);
    // setSelectedItem alone fires no "value" property change, so valueChanged reports the new
    // selection to PROPERTY_VALUE listeners.
    valueChanged();
  }
}
