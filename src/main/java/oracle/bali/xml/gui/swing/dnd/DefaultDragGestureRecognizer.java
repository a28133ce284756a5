package oracle.bali.xml.gui.swing.dnd;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.event.MouseEvent;

/**
 * A drag gesture recognizer that does not watch the mouse itself: the
 * caller (a {@link DragGestureIdentifier}) has already decided that a drag
 * starts and asks for it with {@link #requestDragStart}, which tells the
 * listener at once.
 */
public class DefaultDragGestureRecognizer extends DragGestureRecognizer
{
  /**
   * Creates a recognizer on the default drag source.
   * @param listener the listener told when a drag is requested
   */
  public DefaultDragGestureRecognizer(DragGestureListener listener)
  {
    // No component and no actions here: requestDragStart sets both for each drag, so one
    // recognizer can start drags from any component.
    super(DragSource.getDefaultDragSource(), null,
          DnDConstants.ACTION_NONE, listener);
  }

  /**
   * Starts a drag: tells the listener that a drag gesture was recognized.
   * @param component the component the drag starts from
   * @param trigger the mouse event that starts the drag
   * @param sourceActions the actions the source supports
   *  (DnDConstants.ACTION_*)
   * @param dragAction the action proposed to the drop target
   */
  public void requestDragStart(Component component, MouseEvent trigger,
                               int sourceActions, int dragAction)
  {
    setComponent(component);
    setSourceActions(sourceActions);
    // Clear the events of an earlier drag before adding this trigger, so the gesture event carries
    // only the event that started this drag.
    resetRecognizer();
    appendEvent(trigger);
    // The listener is told at once; no mouse movement is checked, since the caller has already
    // decided the drag starts.
    fireDragGestureRecognized(dragAction, trigger.getPoint());
  }

  /**
   * Nothing to register: drags are requested, not detected.
   */
  @Override
  protected void registerListeners()
  {
  }

  /**
   * Nothing to unregister.
   */
  @Override
  protected void unregisterListeners()
  {
  }
}
