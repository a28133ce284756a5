/* Stand-in for oracle.bali.xml.util.AttributeValueItemProvider2: an AttributeValueItemProvider that may allow other values and render items. */
package oracle.bali.xml.util;

import javax.swing.ListCellRenderer;

/** An item provider telling whether other values are allowed and how to render items. */
public interface AttributeValueItemProvider2 extends AttributeValueItemProvider
{
  /** True when only the offered values are allowed. */
  boolean isConstrainedToEnumeration();

  /** True when {@link #getCustomListCellRenderer} gives a renderer. */
  boolean hasCustomRenderer();

  /** A renderer for the item, or null. */
  ListCellRenderer getCustomListCellRenderer(AttributeValueItem value);
}
