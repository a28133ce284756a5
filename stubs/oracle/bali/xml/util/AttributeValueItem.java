/* Stand-in for oracle.bali.xml.util.AttributeValueItem: one offered value of an attribute (text, icon, chosen value). */
package oracle.bali.xml.util;

import java.beans.PropertyVetoException;

import javax.swing.Icon;

/** A value offered for an attribute: shown by text and icon, giving a value when chosen. */
public abstract class AttributeValueItem
{
  /** Creates the item. */
  protected AttributeValueItem()
  {
  }

  /** The text shown. */
  public abstract String getDisplayText();

  /** The icon shown, or null. */
  public Icon getIcon()
  {
    return null;
  }

  /** The value to set when the item is chosen (may ask the user; veto = cancelled). */
  public abstract String selectValue()
    throws PropertyVetoException;

  @Override
  public String toString()
  {
    return getDisplayText();
  }
}
