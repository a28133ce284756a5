/*
 * Adapts the shared tree and list helper to a JTree. DOM nodes are mapped to tree paths and rows
 * through the GUI's XmlTreeModel, and rows and paths are mapped back to nodes the same way.
 * Default-action and popup requests are passed on to the GUI as tree paths. Plain mouse handling
 * is sent back to the XmlJTree that fired the event.
 */
package oracle.bali.xml.gui.swing.explorer;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.base.explorer.XmlTreeModel;

import org.w3c.dom.Node;

@SuppressWarnings("unchecked")
class TreeHelper extends SwingTreeListHelper<SwingExplorerGui, JTree>
{
  TreeHelper(SwingExplorerGui gui)
  {
    super(gui);
  }

  protected int getRowIfVisible(JTree tree, Node node)
  {
    TreePath path = getGui().getTreeModel().getPathForDomElement(node);
  
    // A node under a collapsed ancestor has an invisible path, so -1 comes back and callers take
    // it as not shown.
    if (tree.isVisible(path))
      return tree.getRowForPath(path);
  
    return -1;
  }

  protected Rectangle getBoundsIfVisible(JTree tree, int row)
  {
    TreePath path = tree.getPathForRow(row);
  
    // The before and after bounds code asks for the row next to the target, for example -1 above
    // the first row, and getPathForRow gives null there.
    if (path != null && tree.isVisible(path))
      return tree.getPathBounds(path);
  
    return null;
  }

  protected Node getNodeAt(JTree tree, int x, int y)
  {
    XmlTreeModel model = getGui().getTreeModel();
    return model.pathToSourceDom(tree.getPathForLocation(x, y));
  }

  protected boolean allowAfterPosition(JTree tree, int x, int y)
  {
    // An expanded node shows its children right below it, so no after position is offered over it.
    return !tree.isExpanded(tree.getPathForLocation(x, y));
  }

  protected Node getNodeForRow(JTree tree, int row)
  {
    TreePath path = tree.getPathForRow(row);
    return getGui().getTreeModel().pathToSourceDom(path);
  }

  protected int getRowCount(JTree tree)
  {
    return tree.getRowCount();
  }

  /**
   * The event's source must be an XmlJTree, or this cast fails.
   */
  protected void regularProcessMouseEvent(MouseEvent event)
  {
    ((XmlJTree)event.getComponent()).__regularProcessMouseEvent(event);
  }

  protected void regularProcessMouseMotionEvent(MouseEvent event)
  {
    ((XmlJTree)event.getComponent()).__regularProcessMouseMotionEvent(event);
  }

  @Override
  protected int getLeadSelectionRow(JTree component)
  {
    return component.getLeadSelectionRow();
  }

  protected int getRowAt(JTree component, int x, int y)
  {
    return component.getRowForLocation(x, y);
  }

  protected boolean invokeDefaultAction(InputEvent e, int clickedRow)
  {
    JTree tree = (JTree)e.getComponent();
    // A click that misses every row gives -1, so the GUI gets a null path.
    return getGui().invokeDefaultAction(e, tree.getPathForRow(clickedRow));
  }

  protected void showPopupMenu(MouseEvent e, int clickedRow)
  {
    JTree tree = (JTree)e.getComponent();
    getGui().showPopupMenu(e, tree.getPathForRow(clickedRow));
  }
}
