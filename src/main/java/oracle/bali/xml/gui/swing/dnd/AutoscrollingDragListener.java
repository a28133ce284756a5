package oracle.bali.xml.gui.swing.dnd;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.bali.share.util.IntegerUtils;

/**
 * A DropTargetListener that autoscrolls, if possible, when the drag location
 * approaches an autoscrolling hot zone.
 * NOTE: The "component" encountered in this class is not necessarily
 * the DnD component, because that's not what scrolls!  It's almost
 * certainly the viewport, since the viewport is generally registered with
 * the dragsource/droptarget.  For the count, however, of this class, there
 * is no difference, so long as the component passed in is the one that
 * implements the Scrollable interface
 */
public abstract class AutoscrollingDragListener
  implements DropTargetListener
{
  /**
   * All setup happens in _init, which does its work only once per drag because it checks whether
   * _component is still null.
   */
  public void dragEnter(DropTargetDragEvent dtde)
  {
    _init(dtde);
  }
  
  public void dragOver(DropTargetDragEvent dtde)
  {
    // _init runs here too, so a drag whose first event is dragOver is still set up.
    _init(dtde);
    Point p = dtde.getLocation(); // trust the Dnd system and don't clone
    updateInsertionLocation(_component, p);

    // dragOver() calls don't arrive along component boundaries, since
    // the window system is not designed to send them as fast as that
    // would require.  In order properly starting and stopping our autoscroll
    // requires that we deal with such arbitrary locations.
    synchronized(this) // so no one can access isRunning() wrong
    {
      // The check is against the previous dragOver point, not the start point. Moving more than
      // _hysteresis pixels (10 unless the desktop sets another value) on either axis stops the
      // timer. Smaller moves keep it running or start it, so a hand that rests in the hot zone
      // triggers scrolling.
      if((Math.abs(p.x - _lastPosition.x) > _hysteresis) ||
         (Math.abs(p.y - _lastPosition.y) > _hysteresis))
      {
        // Point has moved; stop autoscrolling
        if (_timer.isRunning())
          _timer.stop();
      }
      else
      {
        if (!_timer.isRunning())
          _timer.start();
      }
    }

    // Updated on every call, and read by the timer through _checkForAutoscroll.
    _lastPosition = p;
    // remembered so we can detect slight shifts--a shaking hand shouldn't
    // stop the autoscrolling
  }

  public void dragExit(DropTargetEvent dte)
  {
    // _cleanup nulls _component, so the next dragEnter runs _init again and saves fresh state.
    restoreComponentState(_component);
    _cleanup();
  }

  public void drop(DropTargetDropEvent dtde)
  {
    // make sure our component is correct
    _component = getJComponent(dtde);
    restoreComponentStateForDrop(_component);
    _cleanup();
  }

  public void dropActionChanged(DropTargetDragEvent dtde)
  {
  }

  protected void saveComponentState(JComponent component)
  {
  }

  protected void restoreComponentState(JComponent component)
  {
  }

  protected void restoreComponentStateForDrop(JComponent component)
  {
  }

  protected void updateInsertionLocation(JComponent component, Point location)
  {
  }

  protected final JComponent getDropComponent()
  {
    return _component;
  }

  protected static JComponent getJComponent(DropTargetEvent event)
  {
    DropTargetContext ctx = event.getDropTargetContext();
    return (JComponent) ctx.getComponent();
  }

  /**
   * Returns null for any event that is neither a drag nor a drop event.
   */
  protected static Point getLocation(DropTargetEvent dropEvent)
  {
    Point location = null;
    if (dropEvent instanceof DropTargetDragEvent)
      location = ((DropTargetDragEvent) dropEvent).getLocation();
    else if (dropEvent instanceof DropTargetDropEvent)
      location = ((DropTargetDropEvent) dropEvent).getLocation();
    return location;
  }

  // initialize properties
  private void _init(DropTargetDragEvent dtde)
  {
    // _component stays non-null from the first drag event until _cleanup. This keeps
    // saveComponentState to one call per drag.
    if (_component == null)
    {
      _component = getJComponent(dtde);
      saveComponentState(_component);
      Point location = dtde.getLocation();
      _lastPosition = location;
      _updateAutoscrollRegion(_component);
      _initPropertiesIfNecessary();
    }
  }

  private void _updateAutoscrollRegion(JComponent component)
  {
    // This calculation is broadly typical of Scrollables' amounts, but
    // due to curious specification wording, isn't technically guaranteed

    Rectangle visibleRect = component.getVisibleRect();
    _outerRect = visibleRect;

    // for non-Scrollables, we define the autoscrolling outer region to be
    // the entire visible rect
    
    int rightInset=0, bottomInset=0, topInset=0, leftInset=0;
    if (component instanceof Scrollable)
    {
      Scrollable s = (Scrollable) component;
      // For Scrollables, we use one scroll increment as our inset:
      rightInset = s.getScrollableUnitIncrement(visibleRect, SwingUtilities.HORIZONTAL, 1);
      bottomInset = s.getScrollableUnitIncrement(visibleRect, SwingUtilities.VERTICAL, 1);
      leftInset = s.getScrollableUnitIncrement(visibleRect, SwingUtilities.HORIZONTAL, -1);
      topInset = s.getScrollableUnitIncrement(visibleRect, SwingUtilities.VERTICAL, -1);
    }

    // The inner rect is the visible rect shrunk by one unit increment on each side, and the band
    // between the two rects is the hot zone. For example, visible (0,0,300,200) with 16-pixel
    // increments gives inner (16,16,268,168).
    _innerRect.setBounds(visibleRect.x + leftInset,
                        visibleRect.y + topInset,
                        visibleRect.width - (leftInset+rightInset),
                        visibleRect.height - (topInset+bottomInset));
  }

  private void _autoscroll(JComponent component, Point pos)
  {
    if (component instanceof Scrollable)
    {
      Scrollable s = (Scrollable) component;
      Rectangle scrollRect = null;
      // The vertical and horizontal checks are independent, so a position in a corner can scroll
      // both ways in one tick.
      if (pos.y < _innerRect.y)
      { // near the top
        int dy = s.getScrollableUnitIncrement(_outerRect, SwingUtilities.VERTICAL, -1);
        // The target lies just outside the visible rect, so scrollRectToVisible shifts the view by
        // about one increment.
        scrollRect = new Rectangle(_innerRect.x, _outerRect.y - dy, _innerRect.width, dy);
      }
      else if (pos.y > (_innerRect.y + _innerRect.height))
      { // near the bottom
        int dy = s.getScrollableUnitIncrement(_outerRect, SwingUtilities.VERTICAL, 1);
        scrollRect = new Rectangle(_innerRect.x, _outerRect.y + _outerRect.height, _innerRect.width, dy);
      }

      if (scrollRect != null)
        component.scrollRectToVisible(scrollRect);

      if (pos.x < _innerRect.x)
      { // near the left edge
        int dx = s.getScrollableUnitIncrement(_outerRect, SwingUtilities.HORIZONTAL, 1);
        scrollRect = new Rectangle(_outerRect.x-dx, _innerRect.y, dx, _innerRect.height);
      }
      else if (pos.x > (_innerRect.x + _innerRect.width))
      { // near to the right edge
        int dx = s.getScrollableUnitIncrement(_outerRect, SwingUtilities.HORIZONTAL, -1);
        scrollRect = new Rectangle(_outerRect.x + _outerRect.width, _innerRect.y, dx, _innerRect.height);
      }
    
      if (scrollRect != null)
        component.scrollRectToVisible(scrollRect);
    }
  }

  private void _initPropertiesIfNecessary()
  {
    // The timer is built once per listener and reused across drags; _cleanup only stops it.
    if (_timer == null)
    {
      Toolkit kit = Toolkit.getDefaultToolkit();
      
      final Integer DEFAULT_INITIAL_DELAY = IntegerUtils.getInteger(100);  
      final Integer DEFAULT_INTERVAL = DEFAULT_INITIAL_DELAY;

      Integer initialDelay = DEFAULT_INITIAL_DELAY;
      Integer interval = DEFAULT_INTERVAL;
      // A value of the wrong type is caught here. A null value passes the cast and is replaced by
      // the default below.
      try { initialDelay = (Integer) kit.getDesktopProperty("DnD.Autoscroll.initialDelay"); }
      catch (Exception e) { ; }
      try { interval = (Integer) kit.getDesktopProperty("DnD.Autoscroll.interval"); }
      catch (Exception e) { ; }

      // the desktop properties may be unset on some platforms
      if (initialDelay == null)
        initialDelay = DEFAULT_INITIAL_DELAY;
      if (interval == null)
        interval = DEFAULT_INTERVAL;

      _timer = new Timer(interval, new DragScroller());
      // Coalescing folds ticks that queue up while the event thread is busy into a single scroll.
      _timer.setCoalesce(true);
      _timer.setInitialDelay(initialDelay);
      
      // If the property is unset, unboxing null throws. The exception is caught, so _hysteresis
      // keeps 10.
      try { _hysteresis = ((Integer) kit.getDesktopProperty("DnD.Autoscroll.cursorHysteresis")).intValue(); }
      catch (Exception e) { ; }
    }
  }

  private void _cleanup()
  {
    // _timer is still null if no drag ever reached _init.
    if (_timer != null)
      _timer.stop();
    _component = null;
    _lastPosition = null;
  }

  private void _checkForAutoscroll()
  {
    // The region is recomputed on every tick because scrolling moves the visible rect.
    _updateAutoscrollRegion(_component);
    // Scrolls only inside the hot zone. Points outside the visible rect or inside the inner rect
    // do nothing.
    if (_outerRect.contains(_lastPosition) && 
        (!_innerRect.contains(_lastPosition)))
    { // we're within the outer rect but in the border gap; scroll by a
      // single increment, the repeats are done by the timer itself 
      _autoscroll(_component, _lastPosition);
    }
  }

  private class DragScroller
    implements ActionListener
  {
    public synchronized void actionPerformed(ActionEvent ae)
    {
      _checkForAutoscroll();
    }
  }

  private Rectangle _outerRect = new Rectangle();
  private Rectangle _innerRect = new Rectangle();

  private Timer _timer;
  
  private int _hysteresis = 10;

  private Point _lastPosition;

  private JComponent _component;
}
