package oracle.bali.xml.gui.swing.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.bali.xml.gui.GuiEventProcessor;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlModelEvent;

/**
 * An implementation of {@code GuiEventProcessor} which delivers events on the
 * Swing Event Thread (i.e. AWT Event Thread).
 *
 * <p>The hook {@code passEventToGui} is run on the Swing event thread so
 * subclasses can manipulate the AWT components in it.
 */
public class SwingGuiEventProcessor
  extends GuiEventProcessor
{
  public SwingGuiEventProcessor(
    XmlGui gui)
  {
    _gui = gui;
  }

  /**
   * <p>On the event thread the event is delivered right away, together with
   * any queued event.  On other threads it is queued and delivered later
   * on the event thread.
   */
  public void processEvent(
    XmlGui gui,
    XmlModelEvent event)
  {
    // Each processor serves only the GUI passed to its constructor.
    assert gui == _gui;

    // The event to deliver to the GUI.
    XmlModelEvent currEvent = event;

    if (SwingUtilities.isEventDispatchThread())
    {
      _log("On event thread, sending now along with any queued events.",
        gui, event);
      synchronized (_queueLock)
      {
        // A batch queued from another thread goes out first, with the current event appended. Any
        // Invoker still pending will then find the queue empty and return.
        if (_queuedEvent != null)
        {
          // Merge the current event into the queued event and deliver
          // both together.
          currEvent = _queuedEvent;
          _queuedEvent = null;
          currEvent.addModelEvent(event);
          // Let the queued event prepare itself on the event dispatch thread.
          currEvent.prepareForDelivery();
        }
      }
      passEventToGui(gui, currEvent);
    }
    else
    {
      _log("Adding to queue.", gui, event);
      synchronized (_queueLock)
      {
        // Queue the event, clone if queue was previously empty since
        // we're about to modify the event.
        final boolean nothingQueuedBefore = (_queuedEvent == null);
        if (nothingQueuedBefore)
        {
          // The first event is cloned because later events are merged into the queued one, and
          // merging into it must not change the caller's event.
          _queuedEvent = (XmlModelEvent)event.clone();
        }
        else
        {
          _queuedEvent.addModelEvent(event);
        }

        // Post a message for running on the event thread which can deliver
        // all queued events and then null out _queuedEvent.  We only post
        // the invokeLater if there wasn't already a pending invoke posted yet.
        if (nothingQueuedBefore)
        {
          _LOGGER.log(Level.FINER, "Invoking later for gui {0}", gui);
          SwingUtilities.invokeLater(new Invoker());
        }
      }
    }
  }

  private static void _log(String msg, XmlGui gui, XmlModelEvent event)
  {
    if (_LOGGER.isLoggable(Level.FINER))
    {
      _LOGGER.log(Level.FINER, msg + " gui={0} event={1}", new Object[]{gui, event});
    }
  }

  private class Invoker
    implements Runnable
  {
    @Override
    public void run()
    {
      assert SwingUtilities.isEventDispatchThread();

      XmlModelEvent toDeliver;
      synchronized (_queueLock)
      {
        if (_queuedEvent == null)
        {
          // Already delivered by an earlier call on the event thread.
          return;
        }
        // Reset _queuedEvent before delivering event in case
        // of re-entry.
        toDeliver = _queuedEvent;
        // Cleared under the lock before delivery, so events arriving during delivery start a new
        // batch with its own Invoker.
        _queuedEvent = null;
      }

      _log("Delivering later.", _gui, toDeliver);
      assert toDeliver != null;
      // Let the event prepare itself on the event dispatch thread.
      toDeliver.prepareForDelivery();
      // Delivery happens outside the lock, so threads queuing events are not blocked while the GUI
      // handles the batch.
      passEventToGui(_gui, toDeliver);
    }
  }

  /**
   * An event to be delivered to the GUI.  May be null.  The value is protected
   * by _queueLock.
   */
  private XmlModelEvent _queuedEvent = null;

  private final XmlGui _gui;
  private final Object _queueLock = new Object();

  private static final Logger _LOGGER =
    Logger.getLogger(SwingGuiEventProcessor.class.getName());
}
