package oracle.bali.xml.gui.swing.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;

import org.w3c.dom.Node;

/**
 * The drop target listener of a component showing a GUI's document.
 * While dragging over the component it works out the possible drops
 * (shown as the view's drop location) and accepts or rejects the drag;
 * on drop it performs the best operation or offers a menu of them.
 * The drop position is the one closest to the pointer, found with the
 * component's {@link PointToModelFinder}.  Dragging near an edge of the
 * visible part scrolls the component.
 */
public class ModelDropHandler<ComponentType extends Component>
  extends DropHandlerHelper<ComponentType>
  implements DropTargetListener
{
  /**
   * @param gui the GUI whose view receives the drops
   * @param finder maps points of the component to the document
   */
  public ModelDropHandler(XmlGui gui, PointToModelFinder<ComponentType> finder)
  {
    super(gui);

    if (finder == null)
      throw new IllegalArgumentException("PointToModelFinder required");

    _finder = finder;
  }

  public void dragEnter(DropTargetDragEvent e)
  {
    _dragUnder(e);
  }

  public void dragOver(DropTargetDragEvent e)
  {
    // Only dragOver scrolls, so the view keeps scrolling while the pointer rests near an edge and
    // stops once the pointer leaves the component.
    _autoscroll(e);
    _dragUnder(e);
  }

  public void dropActionChanged(DropTargetDragEvent e)
  {
    _dragUnder(e);
  }

  public void dragExit(DropTargetEvent e)
  {
    // Leaving the component removes the drop location shown.
    cleanupDrop();
  }

  /**
   * Accepts the drop with the action that can be performed, then
   * performs it (or shows the menu of operations).
   */
  public void drop(DropTargetDropEvent e)
  {
    boolean done = false;
    try
    {
      // With no possible action the drop is rejected and the drop state cleared, and dropComplete
      // is not called.
      int action = considerPossibilities(e);
      if (action == DnDConstants.ACTION_NONE)
      {
        e.rejectDrop();
        cleanupDrop();
        return;
      }

      e.acceptDrop(action);
      done = performDrop(e);
      // Reports whether performDrop succeeded. A failed drop, or one handed to a menu, is reported
      // as not done.
      e.dropComplete(done);
    }
    catch (RuntimeException ex)
    {
      // A failure clears the drop state and reports the drop as not done, rather than letting the
      // exception reach the drag system.
      _LOGGER.log(Level.WARNING, "drop failed", ex);
      cleanupDrop();
      e.dropComplete(false);
    }
  }

  /**
   * Returns the position closest to the point: near the node at the
   * point (the document if there is none).
   */
  @Override
  protected DomPosition getClosestDropPosition(ComponentType component,
                                               Point location)
  {
    // With no node at the point, the finder is passed null and the position is looked for in the
    // whole document.
    Node near = _finder.getNodeAt(component, location.x, location.y);
    return _finder.getClosestPosition(component, near, location.x, location.y);
  }

  /**
   * Returns the Swing component a drop event is for.
   */
  protected static JComponent getJComponent(DropTargetEvent event)
  {
    // Only for drop targets whose component is a JComponent; any other component throws
    // ClassCastException.
    return (JComponent)event.getDropTargetContext().getComponent();
  }

  // shows the drop location and accepts or rejects the drag
  private void _dragUnder(DropTargetDragEvent e)
  {
    int action = DnDConstants.ACTION_NONE;
    try
    {
      // the GUI under the drag shows the drop location; another GUI still
      // holding the drop target (no dragExit yet) keeps it
      if (getGui().getGuiContext().acquireDropTarget(getGui()))
        action = considerPossibilitiesAndSetLocation(e);
    }
    catch (RuntimeException ex)
    {
      _LOGGER.log(Level.WARNING, "cannot evaluate the drag", ex);
    }

    // A failed evaluation leaves ACTION_NONE, so the drag is rejected.
    if (action == DnDConstants.ACTION_NONE)
      e.rejectDrag();
    else
      e.acceptDrag(action);
  }

  // scrolls when the pointer is near an edge of the visible rectangle
  private static void _autoscroll(DropTargetDragEvent e)
  {
    Component c = e.getDropTargetContext().getComponent();
    if (!(c instanceof JComponent))
      return;

    JComponent jc = (JComponent)c;
    Rectangle visible = jc.getVisibleRect();
    Point p = e.getLocation();
    // Below 48 px (three margins), the inner area would be too small or empty and almost every
    // point would scroll, so nothing scrolls.
    if (visible.width < 3 * _AUTOSCROLL_MARGIN ||
        visible.height < 3 * _AUTOSCROLL_MARGIN)
      return;

    Rectangle inner = new Rectangle(visible);
    inner.grow(-_AUTOSCROLL_MARGIN, -_AUTOSCROLL_MARGIN);
    if (!inner.contains(p))
    {
      // Asks for a 32x32 square centered on the pointer. A pointer at (100,5) asks for (84,-11),
      // which scrolls up by up to 11 px.
      jc.scrollRectToVisible(new Rectangle(p.x - _AUTOSCROLL_MARGIN,
                                           p.y - _AUTOSCROLL_MARGIN,
                                           2 * _AUTOSCROLL_MARGIN,
                                           2 * _AUTOSCROLL_MARGIN));
    }
  }

  private final PointToModelFinder<ComponentType> _finder;

  // distance from the visible edge where dragging scrolls
  private static final int _AUTOSCROLL_MARGIN = 16;

  private static final Logger _LOGGER =
    Logger.getLogger(ModelDropHandler.class.getName());
}
