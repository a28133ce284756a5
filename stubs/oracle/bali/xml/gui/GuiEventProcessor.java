/* Stand-in for oracle.bali.xml.gui.GuiEventProcessor: delivers model events to a GUI (e.g. on the event thread). */
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlModelEvent;

/**
 * Decides how and when a GUI gets the events of its view. The context
 * installs one per GUI (GuiXmlContext.createEventProcesor); processEvent is
 * called on the thread that changed the model.
 */
public abstract class GuiEventProcessor
{
  /** Creates the processor. */
  protected GuiEventProcessor()
  {
  }

  /** Receives an event for a GUI; calls {@link #passEventToGui} now or later. */
  public abstract void processEvent(XmlGui gui, XmlModelEvent event);

  /** Hands an event to the GUI's handleModelChangeEvent. */
  protected void passEventToGui(XmlGui gui, XmlModelEvent event)
  {
    gui.handleModelChangeEvent(event);
  }

  /** The processor delivering at once on the calling thread. */
  static GuiEventProcessor createImmediate()
  {
    return new GuiEventProcessor()
    {
      @Override
      public void processEvent(XmlGui gui, XmlModelEvent event)
      {
        passEventToGui(gui, event);
      }
    };
  }
}
