package oracle.bali.xml.gui.swing.palette;

import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;

import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.dnd.DefaultDragGestureRecognizer;
import oracle.bali.xml.gui.swing.dnd.DragGestureIdentifier;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;

/**
 * Abstract superclass that implements dragging from one of the palettes.
 * Subclasses provide an <code>XmlKey</code> based on the component that is being dragged.
 */
public abstract class SwingPaletteDragListener extends DragGestureIdentifier
                                               implements ContainerListener,
                                                          DragGestureListener,
                                                          DragSourceListener
{
  /**
   * Registers drag support on the root and, recursively, on every descendant. The container
   * listeners added along the way keep later additions covered.
   */
  public SwingPaletteDragListener(XmlGui xmlGui, Component rootComponent)
  {
    _gui = xmlGui;
    _registerListeners(rootComponent);
  }

  /*
   * ContainerListener Methods
   */

  public void componentAdded(ContainerEvent e)
  {
    // A child added at any depth gets the same recursive registration as at construction.
    _registerListeners(e.getChild());
  }

  public void componentRemoved(ContainerEvent e)
  {
    // Mirror of componentAdded. The removed subtree is detached from both the drag and the
    // container listeners.
    _unregisterListeners(e.getChild());
  }

  /*
   * DragGestureListener Methods
   */

  public void dragGestureRecognized(DragGestureEvent dge)
  {
    XmlKey xmlKey = getXmlKey(dge);
    // No drag starts when the subclass yields no key for the gesture or the GUI has no view.
    if (xmlKey == null || getView() == null)
    {
      return;
    }
    Transferable paletteTransferable =
        XmlTransferUtils.createXmlKeyTransferable(getView(), xmlKey);
    // A null cursor leaves the choice of drag cursor to the drag source. This listener receives
    // the drag-source callbacks.
    dge.startDrag(null, paletteTransferable, this);
    // allow subclass to take action
    dragStarted(_gui.getGuiContext(), paletteTransferable);
  }

  /*
   * Template Methods
   */

  protected abstract XmlKey getXmlKey(DragGestureEvent dge);

  /*
   * DragGestureIdentifier Methods
   */

  protected abstract boolean isDragPossible(MouseEvent mouseEvent);

  /*
   * Additional Hooks
   */

  /**
   * Allow subclasses to perform an action after a drag has been started but before
   * dropping has been performed.  The default implementation does nothing.
   *
   * @param context the <code>GuiXmlContext</code> from which the drag was started.
   * @param transferable the <code>Transferable</code> containing the drag data.
   */
  protected void dragStarted(GuiXmlContext context,
                             Transferable transferable)
  {
  }

  /*
   * DragSourceListener Methods
   */

  public void dragEnter(DragSourceDragEvent dsde)
  {
  }

  public void dragOver(DragSourceDragEvent dsde)
  {
  }

  public void dragExit(DragSourceEvent dse)
  {
  }

  public void dragDropEnd(DragSourceDropEvent dsde)
  {
  }

  public void dropActionChanged(DragSourceDragEvent dsde)
  {
  }

  /*
   * DragGestureIdentifier Methods
   */

  protected void startDrag(MouseEvent mouseEvent,
                           MouseEvent startEvent)
  {
    // A move is both the requested action and the only permitted action.
    Component source = mouseEvent.getComponent();
    DefaultDragGestureRecognizer recognizer =
      new DefaultDragGestureRecognizer(this);
    recognizer.requestDragStart(source, mouseEvent, DnDConstants.ACTION_MOVE,
                                DnDConstants.ACTION_MOVE);
  }

  protected XmlView getView()
  {
    return _gui.getView();
  }

  /**
   * Depth-first walk. Each container also gets this listener, so later additions and removals
   * below it are tracked.
   */
  private void _registerListeners(Component component)
  {
    registerListeners(component);
    if (component instanceof Container)
    {
      Container container = (Container) component;
      container.addContainerListener(this);
      for (int i = 0; i < container.getComponentCount(); i++)
      {
        _registerListeners(container.getComponent(i));
      }
    }
  }

  /**
   * Must stay symmetric with _registerListeners so that no listener is left on a removed subtree.
   */
  private void _unregisterListeners(Component component)
  {
    unregisterListeners(component);
    if (component instanceof Container)
    {
      Container container = (Container) component;
      container.removeContainerListener(this);
      for (int i = 0; i < container.getComponentCount(); i++)
      {
        _unregisterListeners(container.getComponent(i));
      }
    }
  }

  private final XmlGui _gui;
}
