/*
 * Shows Pickable objects in a single-selection JList, each drawn with its icon and display name.
 * Type-ahead jumps to the first entry whose lowercased name sorts at or after the typed prefix.
 */
package oracle.bali.xml.gui.swing.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.text.Position;

/** 
 * List of pickables to display in the {@link PickablePicker} dialog.
 * Renders a {@link Pickable} using its icon and display name.
 * getSelectedPickable() will return the selected pickable object.
 */
public class PickableList
  extends JList
{
  public
  PickableList(
    Object[] pickables)
  {
    super(pickables);
    _finishInit();
  }

  public
  PickableList(
    ListModel listModel)
  {
    super(listModel);

    _finishInit();
  }

  /**
   * Both constructors call this after super, so the renderer and single selection apply however
   * the data is supplied.
   */
  private void
  _finishInit()
  {
    setCellRenderer(new PickableListCellRenderer());
    getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }
  
  public Pickable
  getSelectedPickable()
  {
    Object selectedValue = getSelectedValue();
    // Both no selection (null) and a non-Pickable value give null.
    if (selectedValue instanceof Pickable)
      return (Pickable)selectedValue;
    return null;
  }

  public int
  getNextMatch(
    String prefix,
    int startIndex,
    Position.Bias bias)
  {
    ListModel model = getModel();
    
    // Scans from index 0, ignoring startIndex and bias, and takes the first name that does not
    // sort before the prefix. For example, with names "anchor", "div", "table" and prefix "d",
    // "anchor" sorts before "d" and "div" does not, so index 1 is returned.
    for (int i = 0; i < model.getSize(); i++)
    {
      if (model.getElementAt(i) instanceof Pickable)
      {
        String name = ((Pickable)model.getElementAt(i)).getDisplayName().toLowerCase();
        if (name.compareTo(prefix) >= 0)
        {
          ensureIndexIsVisible(i);
          return i;
        }
      }
    }
    
    // Reached when every Pickable name sorts before the prefix.
    return startIndex-1;
  }
  
  private class PickableListCellRenderer
    extends DefaultListCellRenderer
  {
    public Component
    getListCellRendererComponent(
      JList list, 
      Object value, 
      int index, 
      boolean isSelected, 
      boolean cellHasFocus)
    {
      Component component = super.getListCellRendererComponent(
        list, 
        value, 
        index, 
        isSelected, 
        cellHasFocus);
  
      // Only JLabel components showing Pickable values are restyled; other values keep the default
      // rendering.
      if (component instanceof JLabel && value instanceof Pickable)
      {
        JLabel label = (JLabel)component;
        Pickable pickable = (Pickable)value;
        label.setIcon(pickable.getIcon());
        label.setText(pickable.getDisplayName());
      }
      
      return component;
    }
  }
}
