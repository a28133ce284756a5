/* Stand-in for oracle.bali.xml.util.AttributeValueItemProvider: a property editor offering a list of values. */
package oracle.bali.xml.util;

import java.util.List;

/** Offers values (AttributeValueItems) for the attribute being edited. */
public interface AttributeValueItemProvider
{
  /** The offered values (AttributeValueItem objects). */
  List getAttributeValueItems();
}
