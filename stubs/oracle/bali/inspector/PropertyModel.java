/* Stand-in for oracle.bali.inspector.PropertyModel (the table of properties a PropertyInspector shows), an interface over javax.swing.table.TableModel. */
package oracle.bali.inspector;

import javax.swing.table.TableModel;

/**
 * A table of properties: one row a property, one column a piece of data
 * about it. Columns are found by id with {@link #getColumnIndex(Object)}
 * (-1 when the model has no such column); {@link #getData(Object, int)}
 * reads a cell by column id.
 * <p>
 * What the PropertyInspector reads: COLUMN_DISPLAY_NAME (String),
 * COLUMN_VALUE (the value as text, a String, null when empty),
 * COLUMN_EDITOR (the row's java.beans.PropertyEditor, null for plain text),
 * COLUMN_CATEGORY (group name, optional), COLUMN_DESCRIPTION (status text,
 * optional) and whatever columns its column filters name. The inspector
 * commits a value by calling setValueAt(String text, row, index of
 * COLUMN_VALUE).
 */
public interface PropertyModel extends TableModel
{
  /** Column id: the property's display name (String). */
  Object COLUMN_DISPLAY_NAME = "PropertyModel.displayName";

  /** Column id: the property's value as text (String, null when empty). */
  Object COLUMN_VALUE = "PropertyModel.value";

  /** Column id: the row's PropertyEditor (null: edited as plain text). */
  Object COLUMN_EDITOR = "PropertyModel.editor";

  /** Column id: the name of the property's category (null: none). */
  Object COLUMN_CATEGORY = "PropertyModel.category";

  /** Column id: a description shown in the inspector's status area. */
  Object COLUMN_DESCRIPTION = "PropertyModel.description";

  /** Column id: Boolean, TRUE for properties that are never shown. */
  Object COLUMN_IS_HIDDEN = "PropertyModel.isHidden";

  /** Column id: Boolean, TRUE for expert properties. */
  Object COLUMN_IS_EXPERT = "PropertyModel.isExpert";

  /** Column id: Boolean, TRUE when the property's value has sub-properties. */
  Object COLUMN_IS_DRILLABLE = "PropertyModel.isDrillable";

  /** Column id: the validation messages of the property's value. */
  Object COLUMN_VALIDATION_ISSUES = "PropertyModel.validationIssues";

  /**
   * A value no cell ever holds: as the hide value of a column filter it
   * turns the filter off.
   */
  Object DOES_NOT_EXIST = new Object()
  {
    public String toString()
    {
      return "PropertyModel.DOES_NOT_EXIST";
    }
  };

  /**
   * Returns the index of the column with an id, or -1 when there is none.
   */
  int getColumnIndex(Object columnId);

  /**
   * Returns the cell of a row in the column with an id, or null when the
   * model has no such column.
   */
  default Object getData(Object columnId, int row)
  {
    int column = getColumnIndex(columnId);
    return (column < 0) ? null : getValueAt(row, column);
  }

  /**
   * Returns true when the cell of a row in the column with an id is TRUE.
   */
  default boolean getBooleanData(Object columnId, int row)
  {
    return Boolean.TRUE.equals(getData(columnId, row));
  }

  /**
   * Starts a series of reads that must see one state of the data (takes
   * the model's read lock, if it has one). Pair with {@link #stopRead()}.
   */
  default void startRead()
  {
  }

  /**
   * Ends a series of reads started with {@link #startRead()}.
   */
  default void stopRead()
  {
  }
}
