/* Stand-in for oracle.javatools.ui.table.TableHelper (cell editing and clipboard helpers for tables), plain Swing. */
package oracle.javatools.ui.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Table helpers.
 */
public final class TableHelper
{
  private TableHelper()
  {
  }

  /**
   * Ends the edit in progress in a table, committing it (or cancelling it
   * when the editor refuses).
   */
  public static void stopCellEditing(JTable table)
  {
    if (table != null && table.isEditing() && !table.getCellEditor().stopCellEditing())
      table.getCellEditor().cancelCellEditing();
  }

  /**
   * Lets the user copy the selected cells as tab-separated text and, when
   * pasting is allowed, paste such text into the cells from the selected one
   * on (only into editable cells).
   */
  public static void installTableTransferHandler(JTable table, boolean allowPaste)
  {
    table.setTransferHandler(new CellTransferHandler(allowPaste));
  }

  private static final class CellTransferHandler extends TransferHandler
  {
    CellTransferHandler(boolean allowPaste)
    {
      _allowPaste = allowPaste;
    }

    public int getSourceActions(JComponent c)
    {
      return COPY;
    }

    protected Transferable createTransferable(JComponent c)
    {
      JTable t = (JTable)c;
      int[] rows = t.getSelectedRows();
      int[] cols = t.getColumnSelectionAllowed() ? t.getSelectedColumns() : null;
      if (cols == null || cols.length == 0)
      {
        cols = new int[t.getColumnCount()];
        for (int i = 0; i < cols.length; i++)
          cols[i] = i;
      }
      StringBuilder b = new StringBuilder();
      for (int r = 0; r < rows.length; r++)
      {
        if (r > 0)
          b.append('\n');
        for (int k = 0; k < cols.length; k++)
        {
          if (k > 0)
            b.append('\t');
          Object v = t.getValueAt(rows[r], cols[k]);
          b.append(v == null ? "" : v.toString());
        }
      }
      return new StringSelection(b.toString());
    }

    public boolean canImport(TransferSupport support)
    {
      return _allowPaste && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    public boolean importData(TransferSupport support)
    {
      if (!canImport(support))
        return false;
      JTable t = (JTable)support.getComponent();
      int row0 = Math.max(0, t.getSelectedRow());
      int col0 = Math.max(0, t.getSelectedColumn());
      try
      {
        String text = (String)support.getTransferable().getTransferData(DataFlavor.stringFlavor);
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length && row0 + i < t.getRowCount(); i++)
        {
          String[] cells = lines[i].split("\t", -1);
          for (int j = 0; j < cells.length && col0 + j < t.getColumnCount(); j++)
            if (t.isCellEditable(row0 + i, col0 + j))
              t.setValueAt(cells[j], row0 + i, col0 + j);
        }
        return true;
      }
      catch (Exception e)
      {
        return false;
      }
    }

    private final boolean _allowPaste;
  }
}
