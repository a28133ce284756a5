/* Stand-in for oracle.bali.xml.gui.GuiUtils: helpers for GUIs showing a view. */
package oracle.bali.xml.gui;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlView;

/** GUI helpers. */
public final class GuiUtils
{
  private GuiUtils()
  {
  }

  /**
   * True when a GUI showing nodes through the traversal can show the model
   * position as it is: inside positions, and positions at visible nodes.
   */
  public static boolean visiblePositionEquivalentToModelPosition(XmlView view, Object traversal,
                                                                  DomPosition pos)
  {
    if (pos == null)
      return true;
    TreeTraversal t = (traversal instanceof TreeTraversal) ? (TreeTraversal) traversal :
      view.getTreeTraversal();
    return pos.isInside() ? t.isVisible(pos.getTargetNode()) || pos.getTargetNode().getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE :
      t.isVisible(pos.getTargetNode());
  }
}
