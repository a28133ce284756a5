package oracle.bali.xml.gui.swing.explorer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.base.explorer.BaseListGui;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.gui.swing.ContextMenuListener;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;

import org.w3c.dom.Node;

/**
 * Swing-based explorer GUI that displays the document as a list.
 */
public class SwingListGui extends BaseListGui implements ComponentXmlGui<JList> {

  public SwingListGui(XmlView view) {
    super(view);
  }

  /**
   * Returns the <code>JList</code> that displays the XML document.
   */
  public final JList getComponent() {
    // Created lazily. _working is set so the selection listener does not push the initial list
    // selection back into the model.
    if (_list == null) {
      _list = new XmlJList(this);
      _configureList();
      _working = true;
      try {
        _syncSelectionFromModel();
      } finally {
        _working = false;
      }
    }
    return _list;
  }

  /**
   * Records the set of given nodes as highlight. If the given set is null
   * or empty then any current highlighting is cancelled.
   */
  public final void setHighlightedNodes(Collection<? extends Node> nodes) {
    // Null or empty clears all highlighting, and the list is repainted if it exists.
    if (nodes == null || nodes.isEmpty()) {
      // Every access to _highlightedNodes synchronizes on the set itself.
      synchronized(_highlightedNodes) {
        _highlightedNodes.clear();
      }
      if (_list != null) {
        _list.repaint();
      }
      return;
    }

    // Nodes outside the view's document hierarchy are not remapped here;
    // they are ignored.
    getView().acquireReadLock();
    try {
      synchronized(_highlightedNodes) {
        // The new nodes replace the old set rather than adding to it.
        _highlightedNodes.clear();
        for(Node node : nodes) {
          // Nodes outside the document hierarchy are logged and dropped.
          if (getView().isInModelDocumentHierarchy(node)) {
            _highlightedNodes.add(node);
          } else {
            _LOGGER.log(Level.WARNING, "setHighlightedNodes passed node not in document hierarchy: {0}. It was ignored.", node);
          }
        }
      }
    } finally {
      getView().releaseReadLock();
    }

    // Need to repaint if already created
    if (_list != null) {
      _list.repaint();
    }
  }
  
  /**
   * Returns a set containing all highlighted rectangles in this view. 
   * If no areas are highlighted returns an empty set.
   * The returned set is a snapshot of the rectangles
   * that were highlighted.
   * Must be called on event thread.
   * @return Non-null set of Rectangle.
   */
  public final Set<Rectangle> getHighlightedRectangles() {
    // Throws IllegalStateException when called off the event dispatch thread.
    if (!SwingUtilities.isEventDispatchThread()) {
      throw new IllegalStateException("getHighlightedRectangles must be called on event thread");
    }    
    if (_list == null) {
      // Before the list exists there is nothing to measure.
      return Collections.emptySet();
    }
    Set<Rectangle> ret;
    getView().acquireReadLock();
    try {
      synchronized (_highlightedNodes) {
        ret = new HashSet<Rectangle>(_highlightedNodes.size());
        for (Node n : _highlightedNodes) {
          int index = getIndexForNode(n);
          // A negative index means the node has no row. getCellBounds can also return null; both
          // are skipped.
          if (index >= 0) {
            Rectangle rect = _list.getCellBounds(index, index);
            if (rect != null) {
              ret.add(rect);
            }
          }
        }
      }
    } finally {
      getView().releaseReadLock();
    }
    return ret;    
  }

  /**
   * Shows a context sensitive popup menu.
   */
  protected void showPopupMenu(MouseEvent e, int clickedRow) {
    // The popup is shown by handing the event to a ContextMenuListener as a mouse release.
    new ContextMenuListener(_list, this).mouseReleased(e);
  }

  /**
   * Invokes the default action for a double-click.
   */
  protected boolean invokeDefaultAction(InputEvent e, int clickedRow) {
    // The list has no double-click action; false reports that nothing was done.
    return false;
  }

  protected final void paintCursorOrDropPosition(JList list, Graphics g) {
    _listHelper.paintCursorOrDropPosition(list, g);
  }

  // superclass override
  @Override
  protected void handleModelChangeEvent(XmlModelEvent event) {
    //
    // There's no reliable way to get a nodelist listener, so we'll have to
    // do some post-event processing to fix the highlighted nodes collection
    //
    synchronized(_highlightedNodes) {
      if (!_highlightedNodes.isEmpty()) {
        // Iterate over a copy because the loop removes and adds entries in the set.
        Node[] oldHighlight = _highlightedNodes.toArray(
                                new Node[_highlightedNodes.size()]);
        for (Node node: oldHighlight) {
          if (!getView().isInModelDocumentHierarchy(node)) {
            _highlightedNodes.remove(node);
            // Detached nodes are swapped for their remapped equivalent, or dropped if there is
            // none.
            Node remapped = getView().remapNode(node);
            if (remapped != null) {
              _highlightedNodes.add(remapped);
            }
          }
        }
      }
    }
    // Highlights are fixed up before the superclass handles the event, so later processing sees
    // current nodes.
    super.handleModelChangeEvent(event);
  }

  /**
   * private method for obtaining list helper to package.
   */
  SwingTreeListHelper<SwingListGui, JList> __getHelper() {
    return _listHelper;
  }
  
  boolean __isNodeHighlighted(Node node) {
    synchronized(_highlightedNodes) {
      return _highlightedNodes.contains(node);
    }
  }

  /**
   * Configures the initial properties of the <code>JList</code>.
   */
  private void _configureList() {
    _list.setDragEnabled(true);

    XmlListCellRenderer cellRenderer = new XmlListCellRenderer(this,
                                            _list.getCellRenderer());
    _list.setCellRenderer(cellRenderer);

    // Accelerate fixed height retrieval with fixed height
    Component bogus = 
      cellRenderer.getListCellRendererComponent(_list, "bogus", 0, true, true);
    // Measured once on a placeholder value. Every row gets this height, so JList stops measuring
    // each row.
    _list.setFixedCellHeight(bogus.getPreferredSize().height);

    // And hook up to model
    SelectionCoordinator sc = new SelectionCoordinator();
    addModelListener(sc);
    _list.addListSelectionListener(sc);

    {
      SwingTreeListDropHandler<JList> dropHandler =
         new SwingTreeListDropHandler<JList>(_listHelper);
      _list.setDropTarget(new DropTarget(_list, dropHandler));
    }
  }

  /**
   * Take the current SwingView's JList selection and synchronize the
   * view's selection. This method *assumes that there are no currently
   * selected ancestor/descendent pairs, that is the user hasn't
   * performed an inappropriate multi-selection*.
   */
  private void _syncSelectionToModel() {
   
    // The model selection is changed inside a non-DOM-mutation transaction on the view.
    new NonDomMutationTransactionTask() {
      protected void performTask(AbstractModel model) {
          int[] indices = _list.getSelectedIndices();
          Collection<Node> nodes = new ArrayList<Node>(indices.length);

          for (int i : indices) {
            Node node = getNodeForIndex(i);
            // Indices with no node are left out of the model selection.
            if (node != null) {
              nodes.add(node);
            }
          }

          Selection selection = model.getSelection();
          selection.set(nodes);

          int leadRow = _list.getLeadSelectionIndex();
          Node leadNode = getNodeForIndex(leadRow);
          // Without a lead node the cursor location stays as it was.
          if (leadNode != null) {
            selection.setCursorLocation(
              DomPositionFactory.createInsideOrAfterPosition(leadNode));
          }
      }
    }.run(getView());
  }

  /**
   * Sync the current view's selection to the current JList's selection.
   */
  private void _syncSelectionFromModel() {
    getView().acquireReadLock();
    int[] selectedIndices;
    try {
      Selection selection = getView().getSelection();
      // The array is sized to the selection count; each entry is that node's list index.
      selectedIndices = new int[selection.getSelectedNodesCount()];
      Iterator<Node> itor = selection.getSelectedNodes();
      int i = 0;
      while (itor.hasNext()) {
        Node node = itor.next();
        selectedIndices[i] = getIndexForNode(node);
        i++;
      }
    } finally {
      getView().releaseReadLock();
    }
    // The list selection is applied after the read lock is released.
    _list.setSelectedIndices(selectedIndices);
  }


  /**
	 * Keep view and list in sync.
	 */
	private class SelectionCoordinator
    extends XmlModelAdapter
    implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {
      // Ignored while the list is adjusting, during our own sync, or while the list model is
      // processing a model event.
      if (!_working && !e.getValueIsAdjusting() &&
          !getListModel().isProcessingXmlModelEvent()) {

        _working = true;
        try {
          _syncSelectionToModel();
        }
        finally {
          _working = false;
        }
      }
    }

    public void modelChanged(XmlModelEvent event) {
      if (!_working && event.isSelectionChanged()) {
        _working = true;
        try {
          _syncSelectionFromModel();
        }
        finally {
          _working = false;
        }
      }

      // Drop and cursor changes are repainted even during a sync.
      if (event.getDropLocationPropertyChange() != null ||
          event.getCursorLocationPropertyChange() != null) {
        _list.repaint();
      }
    }
	}

  private class ListHelper
    extends SwingTreeListHelper<SwingListGui, JList> {

    ListHelper() {
      super(SwingListGui.this);
    }

    @Override
    protected int getRowIfVisible(JList list, Node node) {
      // Rows are never hidden, so the index is returned even when scrolled out of view.
      int index = SwingListGui.this.getIndexForNode(node);

      // list doesn't hide fully scroll out of sight nodes
      return index;
    }

    @Override
    protected Rectangle getBoundsIfVisible(JList list, int row) {
      Rectangle bounds = list.getCellBounds(row, row);
      // Bounds count only if part of the row is in the visible rectangle; otherwise null.
      if (bounds != null &&
          list.getVisibleRect().intersects(bounds)) {
        return bounds;
      }
      return null;
    }

    @Override
    protected Node getNodeAt(JList tree, int x, int y) {
      // locationToIndex gives the nearest row, and -1 only when the list is empty.
      int row = tree.locationToIndex(new Point(x, y));
      if (row >= 0) {
        return SwingListGui.this.getNodeForIndex(row);
      } else {
        return null;
      }
    }

    @Override
    protected int getRowCount(JList component) {
      return component.getModel().getSize();
    }

    @Override
    protected Node getNodeForRow(JList component, int row) {
      return SwingListGui.this.getNodeForIndex(row);
    }

    protected void regularProcessMouseEvent(JList list, MouseEvent event) {
      ((XmlJList)list).__regularProcessMouseEvent(event);
    }

    protected void regularProcessMouseMotionEvent(JList list, MouseEvent event) {
      ((XmlJList)list).__regularProcessMouseMotionEvent(event);
    }

    @Override
    protected int getRowAt(JList component, int x, int y) {
      return component.locationToIndex(new Point(x, y));
    }

    /**
     * This overload casts the event's own component, so it must be an XmlJList.
     */
    @Override
    protected void regularProcessMouseEvent(MouseEvent event) {
      ((XmlJList)event.getComponent()).__regularProcessMouseEvent(event);
    }

    @Override
    protected void regularProcessMouseMotionEvent(MouseEvent event) {
      ((XmlJList)event.getComponent()).__regularProcessMouseMotionEvent(event);
    }

    @Override
    protected boolean invokeDefaultAction(InputEvent e, int clickedRow) {
      return SwingListGui.this.invokeDefaultAction(e, clickedRow);
    }

    @Override
    protected void showPopupMenu(MouseEvent e, int clickedRow) {
      SwingListGui.this.showPopupMenu(e, clickedRow);
    }

    @Override
    protected int getLeadSelectionRow(JList component) {
      return component.getLeadSelectionIndex();
    }
  }


  /**
   * Reentrancy guard shared by both sync directions of SelectionCoordinator.
   */
  private boolean _working = false;
  private XmlJList _list = null;
  private final ListHelper _listHelper = new ListHelper();
  /**
   * Guarded by synchronizing on itself.
   */
  private final Set<Node> _highlightedNodes = new HashSet<Node>(4);

  private static final Logger _LOGGER =
    Logger.getLogger(SwingListGui.class.getName());
}
