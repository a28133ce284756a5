package oracle.bali.xml.gui.swing.dnd;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

/**
 * This service identifies drag gestures which should initiate
 * a drag operation.  This avoids the problems with delegating to
 * mouse listeners on the same component (i.e. delegatee sees mousePressed,
 * starts a drag, and pops up a modal dialog, the original component DnD
 * drag gesture handler remains on the stack and starts its own drag later).
 * <p>
 * Note that the MouseInputListener interface is used, since that allows
 * the Listener to remain private (versus implements Mouse*.Listeners directly
 * needing to make itself public).
 *  
 */
public abstract class DragGestureIdentifier 
{
  /**
   * Install the mouse listeners appropriate.  Replacements require
   * a setDelegatee() and a new mouse input listeners added.
   */
  public void registerListeners(Component comp)
  {
    // Both registrations use the same lazily created instance, so unregisterListeners removes
    // exactly what was added.
    comp.addMouseListener(getMouseInputListener());
    comp.addMouseMotionListener(getMouseInputListener());
  }
  
  /**
   * Removes ourself as a mouse listener--evacuates the listeners from the
   * stack.
   */
  public void unregisterListeners(Component comp)
  {
    comp.removeMouseListener(getMouseInputListener());
    comp.removeMouseMotionListener(getMouseInputListener());
  }
  
  /**
   * Delegatee takes all the events which this class doesn't use (i.e.
   * this class uses mousePressed, mouseReleased, and mouseDragged--but not
   * mouse clicked, entered, exited, moved).<p>
   * 
   * @param delegatee the listener receiving the unused events
   */
  public void setDelegatee(MouseInputListener delegatee)
  {
    _delegatee = delegatee;
  }
  
  public MouseInputListener getDelegatee()
  {
    return _delegatee;
  }
  
  /**
   * Return true if the mouse pressed is appropriate for the start of a drag
   * operation.  The most common example is pressing the left mouse button.<p>
   * 
   * @param mpEvent
   * @return true if the MouseEvent is appropriate for a drag to begin,
   *         false otherwise
   */  
  protected abstract boolean isDragPossible(MouseEvent mpEvent);
  
  /**
   * Start the drag.  Returns immediately!  Finishes any necessary drag
   * initiation--or queues that setup up.
   * 
   * @param startDragEvent the MouseEvent which start the drag
   * @param triggeringEvent the press event which armed the drag
   */
  protected abstract void startDrag(MouseEvent startDragEvent, 
                                    MouseEvent triggeringEvent);
  
  /**
   * Returns the original press event which "kicked it all off".  Normally
   * not needed by subclasses, but subclasses may query this for any reason.<p>
   * 
   * @return the trigger event
   */
  protected final MouseEvent getArmingEvent()
  {
    return _armingEvent;
  }
 
  public MouseInputListener getMouseInputListener()
  {
    if (_listener == null)
      _listener = new Listener();
    return _listener;
  }
  
  private MouseInputListener _getDelegatee()
  {
    // With no delegatee set, the unused events go to a no-op adapter and are dropped.
    if (_delegatee != null)
      return _delegatee;
    else
      return _DEFAULT_DELEGATE;
  }
  
  private boolean _isDragPossibleInternal(MouseEvent me)
  {
    // A backslash path separator is taken to mean Windows. Elsewhere only button 1 can arm a drag,
    // while on Windows every button is offered to isDragPossible.
    boolean isWindows = (File.separatorChar == '\\');
    if (!isWindows && (me.getButton() != 1))
      return false;
      
    return isDragPossible(me);
  }
  
  // a listener which listens to all the mouse events, minimally processes
  // the arming/disarming events, and passes the rest on to the delegatee
  private class Listener
    implements MouseInputListener
  {
    public void mouseClicked(MouseEvent event)
    {
      _getDelegatee().mouseClicked(event);
    }

    public void mousePressed(MouseEvent event)
    {
      // Reset on every press, so a press buffered in an earlier gesture is never replayed.
      _hasBufferedPressEvent = false;
      if (_isDragPossibleInternal(event))
      {
        // The press is withheld from the delegatee and consumed. It is replayed on release only if
        // no drag started.
        _hasBufferedPressEvent = true;
        _armingEvent = event;
        event.consume();
      }
      else
      { // mousePressed isn't the arming event.  
        // The delegatee sees the press first, and the check is then repeated in case it changed
        // what qualifies. A press that arms at this point is not buffered, because the delegatee
        // has already seen it.
        _getDelegatee().mousePressed(event);
        if (_isDragPossibleInternal(event))
        { // the new current event is the arming event.  
          // it may be a more appropriate arming event
          _armingEvent = event;
          // The arming event got used.  Prevent anyone from using it again
          // while we're starting a drag
          event.consume();
        }
      }
    }

    public void mouseReleased(MouseEvent event)
    {
      // Runs only when the press was buffered and no drag started, since startDrag clears
      // _armingEvent. The delegatee then gets a copy of the press right before the release.
      if (_hasBufferedPressEvent && (_armingEvent != null))
      { // re-issue the buffered press event.  People may very much
        // be counting on seeing matched up mousePressed/mouseReleased
        // events
        MouseEvent armingClone = new MouseEvent(
          _armingEvent.getComponent(),
          _armingEvent.getID(),
          _armingEvent.getWhen(),
          _armingEvent.getModifiers(),
          _armingEvent.getX(),
          _armingEvent.getY(),
          _armingEvent.getClickCount(),
          _armingEvent.isPopupTrigger(),
          _armingEvent.getButton()) ;
        _getDelegatee().mousePressed(armingClone);
        _hasBufferedPressEvent = false;
      }
      // A release always disarms, whether or not a drag happened.
      _armingEvent = null;
      _getDelegatee().mouseReleased(event);
    }

    public void mouseEntered(MouseEvent event)
    {
      _getDelegatee().mouseEntered(event);
    }

    public void mouseExited(MouseEvent event)
    {
      _getDelegatee().mouseExited(event);
    }

    public void mouseDragged(MouseEvent event)
    {
      // While armed, drag events are held back from the delegatee until the threshold is passed.
      // After startDrag they are forwarded again.
      if (_armingEvent != null)
      {
        int xShift = Math.abs(event.getX() - _armingEvent.getX());
        int yShift = Math.abs(event.getY() - _armingEvent.getY());
        // if we've moved far enough to cause a drag, startDrag.
        if ((xShift > _DRAG_THRESHOLD) || (yShift > _DRAG_THRESHOLD))
        {
          startDrag(event, _armingEvent);
          
          _armingEvent = null;
          // the event is not consumed here
        }
      }
      else
      {
        _getDelegatee().mouseDragged(event);
      }
    }

    public void mouseMoved(MouseEvent event)
    {
      _getDelegatee().mouseMoved(event);
    }    
  }

  // there is one region of unacceptable messiness in this class--when
  // the mousePressed doesn't arm, and we pass it on, the delegatee
  // may fire a bunch of other events, and re-arm with a possibly
  // (?) different mousePressed--but we've only got a catch-one-audience
  // setup in this class...  Anyway, re-arming later might arguably
  // alter the arming location.  
  private MouseEvent _armingEvent;
  private boolean _hasBufferedPressEvent = false;
  
  private MouseInputListener _delegatee;
  private Listener _listener;
  
  // the threshold for the distance the mouse has to move before
  // it is considered a drag (this avoids erratic behavior when
  // accidentally moving the mouse slightly prior to the left mouse
  // button's release)
  private static int _DRAG_THRESHOLD;
  
  private final static MouseInputListener _DEFAULT_DELEGATE = 
    new MouseInputAdapter() {};
  
  static
  {
    // Note that we assume this is set once, so this class is thread-safe
    // (otherwise, we leave the threading up to Swing since all callbacks
    // will arrive on the event dispatch thread).
    try
    {
      // If the property is unset, unboxing null throws. That is caught, and the threshold falls
      // back to 5.
      _DRAG_THRESHOLD = (Integer)
        Toolkit.getDefaultToolkit().getDesktopProperty("DnD.gestureMotionThreshold");
    }
    catch (Exception e)
    {
      _DRAG_THRESHOLD = 5;
    } 
  }
}
