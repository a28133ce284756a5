/* Stand-in for oracle.javatools.ui.table.GenericTableModel (the table model a GenericTable can restructure), plain Java. */
package oracle.javatools.ui.table;

import javax.swing.table.TableModel;

/**
 * A table model whose rows and columns a GenericTable can insert, remove
 * and duplicate.
 */
public interface GenericTableModel extends TableModel
{
  /**
   * Inserts a column with a header and cell data.
   */
  void insertColumn(int column, Object header, Object[] data);

  /**
   * Removes a column.
   */
  void removeColumn(int column);

  /**
   * Inserts copies of a row and returns the index of the first copy (-1: none).
   */
  int duplicateRow(int row, int copies);

  /**
   * Inserts copies of a column and returns the index of the first copy (-1: none).
   */
  int duplicateColumn(int column, int copies);

  /**
   * Returns the SwingConstants alignment of a column.
   */
  int getColumnAlignment(int column);

  /**
   * Returns whether the user may hide a column.
   */
  boolean canHide(int column);
}
