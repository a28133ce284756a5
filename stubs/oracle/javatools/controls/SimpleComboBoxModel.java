/* Stand-in for oracle.javatools.controls.SimpleComboBoxModel (a list combo box model), on DefaultComboBoxModel. */
package oracle.javatools.controls;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model over a list of items with one selected item.
 */
public class SimpleComboBoxModel<T> extends DefaultComboBoxModel<T>
{
  /**
   * Creates an empty model.
   */
  public SimpleComboBoxModel()
  {
  }
}
