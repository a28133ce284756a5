/* Stand-in (skeleton): oracle.javatools.ui.table.GenericTableModel, written from how this project calls it. */
package oracle.javatools.ui.table;


public interface GenericTableModel
{
}
