/* Stand-in for oracle.javatools.ui.table.EditableTableModel (marks a table model whose rows the user may add and delete), plain Java. */
package oracle.javatools.ui.table;

import javax.swing.table.TableModel;

/**
 * Marks a table model whose rows the user may add, delete and edit.
 */
public interface EditableTableModel extends TableModel
{
}
