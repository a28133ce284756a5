/* Stand-in (skeleton): oracle.javatools.ui.table.TableToolbar, written from how this project calls it. */
package oracle.javatools.ui.table;

import java.awt.Container;
import javax.swing.Action;

public class TableToolbar extends Container
{
  public TableToolbar()
  {
  }
  public Object getDefaultAction(Object a0)
  {
    throw new UnsupportedOperationException("TableToolbar.getDefaultAction");
  }
  public void setAddEnabled(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setAddEnabled");
  }
  public void setAddVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setAddVisible");
  }
  public void setClearVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setClearVisible");
  }
  public void setCopyVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setCopyVisible");
  }
  public void setDefaultAddAction(String a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultAddAction");
  }
  public void setDefaultClearAction(Object a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultClearAction");
  }
  public void setDefaultCopyAction(Object a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultCopyAction");
  }
  public void setDefaultDeleteAction(String a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultDeleteAction");
  }
  public void setDefaultDuplicateAction(Object a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultDuplicateAction");
  }
  public void setDefaultEditAction(Action a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultEditAction");
  }
  public void setDefaultPasteAction(Object a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDefaultPasteAction");
  }
  public void setDeleteEnabled(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDeleteEnabled");
  }
  public void setDeleteVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDeleteVisible");
  }
  public void setDuplicateVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setDuplicateVisible");
  }
  public void setEditVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setEditVisible");
  }
  public void setLabel(String a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setLabel");
  }
  public void setPasteVisible(boolean a0)
  {
    throw new UnsupportedOperationException("TableToolbar.setPasteVisible");
  }

  public static class ToolAction
  {
    public ToolAction()
    {
    }
    public static final Object CLEAR = null;
    public static final Object COPY = null;
    public static final Object DUPLICATE_ROW = null;
    public static final Object PASTE = null;
  }
}
