/* Stand-in for oracle.javatools.dnd.DndUtils (drop-side access to the drag's transferable and trigger event), plain AWT. */
package oracle.javatools.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceMotionListener;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.InputEvent;
import java.io.IOException;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;

/**
 * Drag and drop helpers. The drag in progress from this program is tracked
 * through the default DragSource, so a drop target can learn the input event
 * that started it (for example a popup-trigger drag).
 */
public final class DndUtils
{
  private DndUtils()
  {
  }

  /**
   * Returns the transferable of a drag or drop event as an
   * ExtendedTransferable, or null for other events (drag exit).
   */
  public static ExtendedTransferable getTransferable(DropTargetEvent e)
  {
    Transferable t = null;
    if (e instanceof DropTargetDragEvent)
      t = ((DropTargetDragEvent)e).getTransferable();
    else if (e instanceof DropTargetDropEvent)
      t = ((DropTargetDropEvent)e).getTransferable();
    return TransferUtils.getExtendedTransferable(t);
  }

  /**
   * Returns the input event that started the drag: the one the
   * transferable carries under a flavor of class InputEvent, else the
   * trigger of the drag in progress from this program; null when there is
   * no transferable or the drag comes from elsewhere.
   */
  public static InputEvent getTriggerEvent(Transferable t)
  {
    if (t == null)
      return null;
    for (DataFlavor f : t.getTransferDataFlavors())
    {
      if (InputEvent.class.isAssignableFrom(f.getRepresentationClass()))
      {
        try
        {
          return (InputEvent)t.getTransferData(f);
        }
        catch (UnsupportedFlavorException | IOException | ClassCastException e)
        {
          break;
        }
      }
    }
    DragSourceContext c = _current;
    if (c == null || c.getTrigger() == null)
      return null;
    return c.getTrigger().getTriggerEvent();
  }

  private static final class Tracker extends DragSourceAdapter implements DragSourceMotionListener
  {
    public void dragEnter(DragSourceDragEvent e)
    {
      _current = e.getDragSourceContext();
    }

    public void dragOver(DragSourceDragEvent e)
    {
      _current = e.getDragSourceContext();
    }

    public void dragMouseMoved(DragSourceDragEvent e)
    {
      _current = e.getDragSourceContext();
    }

    public void dragExit(DragSourceEvent e)
    {
      _current = e.getDragSourceContext();
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
      if (_current == e.getDragSourceContext())
        _current = null;
    }
  }

  private static volatile DragSourceContext _current;

  static
  {
    try
    {
      Tracker tracker = new Tracker();
      DragSource.getDefaultDragSource().addDragSourceListener(tracker);
      DragSource.getDefaultDragSource().addDragSourceMotionListener(tracker);
    }
    catch (java.awt.HeadlessException e)
    {
      // no drags without a display
    }
  }
}
