package oracle.bali.xml.gui.swing.explorer;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JComponent;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.dnd.DefaultDragGestureRecognizer;
import oracle.bali.xml.gui.swing.dnd.DragGestureIdentifier;
import oracle.bali.xml.gui.swing.dnd.ModelDragHandler;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

/**
 * Handles drag gesture for Swing tree and list based GUIs.
 * This handles most of the work for JTree and JList and could be refactored
 * to help JTable as well.
 */
class SwingTreeListDragHandler<ComponentType extends JComponent>
  extends DragGestureIdentifier {
  public SwingTreeListDragHandler(SwingTreeListHelper
                                    <? extends XmlGui, ComponentType> helper,
                                  ComponentType component) {
    // Both arguments are required; null throws IllegalArgumentException.
    if (helper == null) {
      throw new IllegalArgumentException("helper is null");
    }
    if (component == null) {
      throw new IllegalArgumentException("component is null");
    }
    _helper = helper;
    _component = component;
  }

  /**
   * Clears the delegatee and all references; the handler cannot be used afterwards.
   */
  public void dispose() {
    setDelegatee(null);
    _component = null;
    _helper = null;
  }

  @Override
  protected boolean isDragPossible(MouseEvent event) {
    XmlGui gui = _helper.getGui();
    XmlView view = gui.getView();
    // A drag starts only in an editable GUI, on a single click, within the visible bounds of a
    // selected node.
    if (!gui.isUserEditable()) {
      return false;
    }
    // Drag only possible on single click
    if (event.getClickCount() != 1) {
      return false;
    }
    // And only if the mouse is on a selected node
    view.acquireReadLock();
    try {
      Iterator<Node> itor = view.getSelection().getSelectedNodes();

      while (itor.hasNext()) {
        Node node = itor.next();
        // Selected nodes that are not visible give null bounds and cannot start a drag.
        Rectangle bounds = _helper.getBoundsIfVisible(_component, node);
        if (bounds != null) {
          if (bounds.contains(event.getPoint())) {
            return true;
          }
        }
      }
    } finally {
      view.releaseReadLock();
    }
    return false;
  }

  @Override
  protected void startDrag(MouseEvent current, MouseEvent armingEvent) {
    ModelDragHandler dragHandler =
      new ModelDragHandler(_helper.getGui(),
                           _getDragImage(),
                           armingEvent.getPoint());
    // Both copy and move are allowed.
    final int ref = DnDConstants.ACTION_COPY_OR_MOVE;
    final int posn = 2;
    DefaultDragGestureRecognizer dgr = 
      new DefaultDragGestureRecognizer(dragHandler);
    dgr.requestDragStart(_component, current, ref, posn);
  }

  /**
   * @todo find some way to dynamically construct a drag image.
   */
  private Image _getDragImage() {
      // No drag image is supplied; ModelDragHandler receives null.
      return null;
  }


  private ComponentType _component;
  private SwingTreeListHelper<? extends XmlGui, ComponentType> _helper;
}
