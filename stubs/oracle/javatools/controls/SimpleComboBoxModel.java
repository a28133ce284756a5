/* Stand-in (skeleton): oracle.javatools.controls.SimpleComboBoxModel, written from how this project calls it. */
package oracle.javatools.controls;

import javax.swing.ComboBoxModel;

public class SimpleComboBoxModel<T> extends javax.swing.DefaultComboBoxModel<T>
{
  public SimpleComboBoxModel()
  {
  }
}
