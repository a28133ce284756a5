package oracle.bali.xml.gui.swing.explorer;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreePath;

import oracle.bali.xml.gui.base.explorer.XmlTreeModel;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

/**
 * Helper class to deal with the fact that the tree's user object nodes and
 * the underlying model's document are *not* synchronified, and that an
 * expanded node can be collapsed unintentionally if the DOM currently
 * attached to the tree node is detached. SavedExpansionState takes a snapshot
 * of the expanded state of a node and all its descendants and re-expands the
 * nodes that were expanded, <i>using the DOM that is currently attached to
 * the view</i>.
 *
 */
public class SavedExpansionState {

  /**
   * Records the expanded descendants of rootPath under the view's read lock. DOM nodes are kept as
   * nodes so restore can find their current tree paths; other components are kept as paths.
   */
  public static SavedExpansionState saveState(SwingExplorerGui gui,
                                              XmlJTree tree,
                                              TreePath rootPath) {
    XmlView view = gui.getView();
    view.acquireReadLock();
    try {
      XmlTreeModel treeModel = gui.getTreeModel();
      // JTree returns null here when rootPath itself is not expanded.
      Enumeration expandedPaths = tree.getExpandedDescendants(rootPath);
      LinkedList expandItems = new LinkedList();
      if (expandedPaths != null) {
        while (expandedPaths.hasMoreElements()) {
          TreePath curPath = (TreePath) expandedPaths.nextElement();
          Object lastComponent = curPath.getLastPathComponent();
          if (lastComponent instanceof Node) {
            Node node = (Node) lastComponent;
            if (!view.isInModelDocumentHierarchy(node)) {
              // Remap the tree path to the view's copy equivalent
              List ancestorList =
                XmlTreeModel.getAncestorNodeListFromPath(view, curPath);
              // Nodes that cannot be remapped come back null and are not saved.
              node = view.remapNode(ancestorList);
            }
            if (node != null) {
              expandItems.add(node);
            }
          } else {
            // The errors folder, when visible, is the only non-DOM path that is kept.
            if (_modelContainsPath(treeModel, curPath)) {
              expandItems.add(curPath);
            }
          }
        }
      }
      return new SavedExpansionState(gui, tree, expandItems);
    } finally {
      view.releaseReadLock();
    }
  }

  /**
   * Nodes no longer in the tree model and a hidden errors folder are skipped.
   */
  public void restore() {
    XmlTreeModel treeModel = _gui.getTreeModel();
    Iterator itor = _expandItems.iterator();
    while (itor.hasNext()) {
      Object item = itor.next();
      if (item instanceof Node) {
        TreePath path = treeModel.getPathForDomElement((Node) item);
        if (path != null) {
          _tree.expandPath(path);
        }
      } else if (item instanceof TreePath) {
        TreePath path = (TreePath) item;
        if (_modelContainsPath(treeModel, path)) {
          _tree.expandPath(path);
        }
      }
    }
  }

  private SavedExpansionState(SwingExplorerGui gui,
                              XmlJTree tree,
                              Collection expandItems) {
    _gui = gui;
    _tree = tree;
    _expandItems = expandItems;
  }

  private static boolean _modelContainsPath(XmlTreeModel model,
                                            TreePath path) {
    // True only for the errors folder path, and false when that folder is not visible.
    return path.equals(model.getErrorsFolderTreePathIfVisible());
  }


  private final Collection _expandItems;
  private final SwingExplorerGui _gui;
  private final XmlJTree _tree;
}
