/* Stand-in for oracle.javatools.editor.insight.ListDataItem (an item of a completion list). */
package oracle.javatools.editor.insight;

import javax.swing.Icon;

/**
 * An item of a completion list, ordered by {@link #getName()}
 * (case-sensitive, consistent with {@code String.startsWith}).
 */
public abstract class ListDataItem implements Comparable<Object>
{
  /**
   * Returns the text the item inserts.
   */
  public abstract String getName();

  /**
   * Returns the text shown in the list.
   */
  public abstract String getDisplayText();

  /**
   * Returns the icon shown in the list, or null.
   */
  public abstract Icon getIcon();

  /**
   * Compares by name, case-sensitively.
   */
  @Override
  public int compareTo(Object other)
  {
    return getName().compareTo(((ListDataItem)other).getName());
  }
}
