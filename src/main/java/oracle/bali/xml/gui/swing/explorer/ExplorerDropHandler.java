package oracle.bali.xml.gui.swing.explorer;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.TreePath;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.explorer.BaseExplorerGui;

/**
 * drop handler for the xml explorer gui: automatically expand node after
 * holding the drag icon over a particular location in the tree.
 */
class ExplorerDropHandler
  extends SwingTreeListDropHandler<JTree>
  implements ActionListener {

  ExplorerDropHandler(TreeHelper helper) {
    super(helper);
  }

  public JTree getJTree(DropTargetEvent dte) {
    return (JTree)getJComponent(dte);
  }

  // superclass override
  @Override
  public void dragEnter(DropTargetDragEvent dtde) {
    super.dragEnter(dtde);
    _init(dtde);
  }

  // superclass override
  @Override
  public void dragOver(DropTargetDragEvent dtde) {
    super.dragOver(dtde);
    _init(dtde);

    Point p = dtde.getLocation();
    JTree tree = getJTree(dtde);

    TreePath positionPath = tree.getPathForLocation(p.x, p.y);
    _currentPath = positionPath;

    // Both null also counts as "over the toggled path"; that case never starts the timer because
    // positionPath is null.
    boolean overToggled = (positionPath == _toggledPath) ||
      (positionPath != null && positionPath.equals(_toggledPath));

    // when the cursor crosses nodes that we expand, it's possible
    // to end up with a reported location that exceeds the hysteresis
    // threshold
    if (!overToggled) {
      // Once the cursor leaves the node it just toggled, that node may be toggled again on a later
      // hover.
      _toggledPath = null;
    }

    // Within 5 px on both axes counts as hovering, e.g. (10,10) to (15,14) keeps the timer but
    // (16,10) stops it.
    if (Math.abs(p.x - _lastPosition.x) <= _HYSTERESIS &&
        Math.abs(p.y - _lastPosition.y) <= _HYSTERESIS) {
      // user hasn't moved too much

      // if already running, leave it
      if (!_autoExpandTimer.isRunning()) {
        // if not running, then this will be true only if
        // we're over something that can be expanded.
        // but we shouldn't toggle until the cursor actually
        // moves out threshold that is set by HYSTERESIS

        if (positionPath != null && !overToggled &&
            tree.getModel().getChildCount(positionPath.getLastPathComponent())
              > 0 &&
              (!tree.isExpanded(positionPath) ||
                _expandedNodes.contains(positionPath))) {
          // start timer
          _tree = tree;
          // Only nodes with children qualify, and only if they are collapsed or were expanded by
          // this handler; nodes the user expanded are never collapsed here.
          _autoExpandTimer.start();
        } else {
          // not over something that can be expanded; just be sure
          // timer will notice that
          _tree = null;
        }
      }

    } else {
      // user has moved above threshold; cancel timer
      if (_autoExpandTimer.isRunning()) {
        _autoExpandTimer.stop();
        _tree = null;
      }
    }

    // The threshold compares consecutive drag events, not the point where hovering began.
    _lastPosition = p;
  }

  // superclass override
  @Override
  public void dragExit(DropTargetEvent dte) {
    _cleanup();
    super.dragExit(dte);
  }

  // superclass override
  @Override
  public void drop(DropTargetDropEvent dtde) {
    // Stop the timer and forget toggled nodes first, so no expand or collapse fires during the
    // drop.
    _cleanup();

    // make sure the explorer's active gui is in place before dropping
    XmlGui xmlGui = getHelper().getGui();
    if (xmlGui instanceof BaseExplorerGui) {
      ((BaseExplorerGui)xmlGui).ensureActiveGuiAcquired();
    }

    super.drop(dtde);
  }

  public void actionPerformed(ActionEvent ae) {
    _autoExpandTimer.stop();

    // user has cancelled DnD
    if (_tree == null) {
      return;
    }

    // Read at fire time, so this is the path under the cursor at the latest dragOver.
    TreePath positionPath = _currentPath;

    if (_currentPath != null) {
      if (_expandedNodes.contains(positionPath)) {
        _expandedNodes.remove(positionPath);
        _tree.collapsePath(positionPath);
      } else {
        _expandedNodes.add(positionPath);
        _tree.expandPath(positionPath);
      }
      // Remembered so the timer is not restarted while the cursor stays on this node.
      _toggledPath = positionPath;
    }
  }

  // superclass override
  @Override
  protected void setDropLocation(DomPosition dropPos) {
    // keep the explorer from autoscrolling while the drop location
    // is being updated
    ((BaseExplorerGui)getGui()).setDisableAutoscroll(true);
    super.setDropLocation(dropPos);
    ((BaseExplorerGui)getGui()).setDisableAutoscroll(false);
  }

  private void _init(DropTargetDragEvent dtde) {
    if (_lastPosition == null)
      _lastPosition = dtde.getLocation();

    if (_autoExpandTimer == null) {
      // Single-shot 2200 ms hover delay; each expiry toggles at most one node.
      _autoExpandTimer = new Timer(2200, this);
      _autoExpandTimer.setCoalesce(true);
      _autoExpandTimer.setRepeats(false);
    }

    if (_expandedNodes == null) {
      // Holds TreePaths this handler expanded; emptied on exit and on drop.
      _expandedNodes = new HashSet(23);
    }
  }

  private void _cleanup() {
    if (_autoExpandTimer != null) {
      _autoExpandTimer.stop();
    }
    _lastPosition = null;
    if (_expandedNodes != null) {
      _expandedNodes.clear();
    }
    _toggledPath = null;
    _currentPath = null;
  }


  private Point _lastPosition;
  private Timer _autoExpandTimer;
  private HashSet _expandedNodes;
  private TreePath _currentPath;
  private TreePath _toggledPath;
  private JTree _tree;

  // number of pixels we fudge by when determining if user has
  // moved cursor "a lot"
  private static final int _HYSTERESIS = 5;
}
