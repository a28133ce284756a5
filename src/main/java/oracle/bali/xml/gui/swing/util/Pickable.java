package oracle.bali.xml.gui.swing.util;

import javax.swing.Icon;

/** 
 * Represents an object that can be picked out of a list (see PickablePicker)
 */
public interface
Pickable
{
  /**
   * Gets name of component
   * @return  component name
   */
  public String getDisplayName();

  /**
   * returns the description of component if it is known
   * @return description - null if it is not known
   */
  public String getShortDescription();

  /**
   * returns the small icon for the component
   */
  public Icon getIcon();
}
