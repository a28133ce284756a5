package oracle.bali.xml.gui.swing.dnd;

import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.InputEvent;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;

import org.w3c.dom.Node;

/**
 * Drags the nodes selected in a GUI's view.  The transferable offers the
 * nodes ({@link #NODES_FLAVOR}, in this JVM), their XML text
 * (DataFlavor.stringFlavor) and the event that started the drag
 * ({@link #TRIGGER_EVENT_FLAVOR}, so a drop can tell a popup drag).
 * A drop inserts copies; when the drop ends as a MOVE, this handler
 * removes the dragged nodes that are still in the document, in one
 * transaction ("Remove Nodes").
 */
public class ModelDragHandler implements DragGestureListener, DragSourceListener
{
  /**
   * The nodes dragged, a java.util.List of org.w3c.dom.Node (this JVM only).
   */
  public static final DataFlavor NODES_FLAVOR =
    _localFlavor(List.class, "XML nodes");

  /**
   * The event that started the drag, a java.awt.event.InputEvent
   * (this JVM only).
   */
  public static final DataFlavor TRIGGER_EVENT_FLAVOR =
    _localFlavor(InputEvent.class, "Drag trigger event");

  /**
   * @param gui the GUI whose selected nodes are dragged
   * @param dragImage the image shown under the pointer, or null
   * @param imageOrigin the point of the image that is under the pointer
   */
  public ModelDragHandler(XmlGui gui, Image dragImage, Point imageOrigin)
  {
    if (gui == null)
      throw new IllegalArgumentException("Gui required");

    _gui = gui;
    _dragImage = dragImage;
    // Copied, so later changes to the caller's point do not move the image. A null origin means
    // (0,0): the image's top-left corner sits under the pointer.
    _imageOrigin = (imageOrigin == null) ? new Point() : new Point(imageOrigin);
  }

  /**
   * Starts dragging the view's selected nodes, if there are any.
   */
  public void dragGestureRecognized(DragGestureEvent dge)
  {
    XmlView view = _gui.getView();
    List<Node> nodes;
    ExtendedTransferable transferable;

    // The nodes and their XML text are taken under one read lock, so both come from the same state
    // of the document. With nothing draggable, no drag starts and the finally block still releases
    // the lock.
    view.acquireReadLock();
    try
    {
      nodes = _getDraggableNodes(view);
      if (nodes.isEmpty())
        return;

      transferable = createTransferable(nodes, dge.getTriggerEvent());
    }
    finally
    {
      view.releaseReadLock();
    }

    // This is set before startDrag because dragDropEnd reads it. If the drag fails to start it is
    // cleared again, so a later dragDropEnd removes nothing.
    _nodes = nodes;
    try
    {
      // Where drag images are not supported, the drag starts without one.
      if (_dragImage != null && DragSource.isDragImageSupported())
      {
        // The offset is the origin negated. An origin of (10,5) gives (-10,-5), which puts that
        // point of the image under the pointer.
        dge.startDrag(null, _dragImage,
                      new Point(-_imageOrigin.x, -_imageOrigin.y),
                      transferable, this);
      }
      else
      {
        dge.startDrag(null, transferable, this);
      }
    }
    catch (InvalidDnDOperationException e)
    {
      _nodes = null;
      _LOGGER.log(Level.FINE, "drag not started", e);
    }
  }

  public void dragEnter(DragSourceDragEvent dsde)
  {
  }

  public void dragOver(DragSourceDragEvent dsde)
  {
  }

  public void dropActionChanged(DragSourceDragEvent dsde)
  {
  }

  public void dragExit(DragSourceEvent dse)
  {
  }

  /**
   * After a successful MOVE, removes the dragged nodes.
   */
  public void dragDropEnd(DragSourceDropEvent dsde)
  {
    // The nodes are taken and cleared first, so each drag's nodes are handled by only one drag
    // end.
    List<Node> nodes = _nodes;
    _nodes = null;

    // Only a successful MOVE removes the sources. A COPY, a LINK or a failed drop leaves them in
    // place.
    if (nodes != null && dsde.getDropSuccess() &&
        dsde.getDropAction() == DnDConstants.ACTION_MOVE)
    {
      _removeNodes(nodes);
    }
  }

  /**
   * Creates the transferable of the dragged nodes.  Called with the
   * view's read lock held.
   * @param nodes the nodes, in document order, none inside another
   * @param trigger the event that started the drag, may be null
   * @return the transferable
   */
  protected ExtendedTransferable createTransferable(List<Node> nodes,
                                                    InputEvent trigger)
  {
    AugmentableTransferable t = TransferUtils.createTransferable();
    // The drop gets its own unmodifiable copy, separate from the list this handler keeps in
    // _nodes.
    t.augment(NODES_FLAVOR, Collections.unmodifiableList(new ArrayList<Node>(nodes)), 1.0f, null);
    // If writing fails partway, the text holds whatever was written before the failure, which may
    // be empty.
    t.augment(DataFlavor.stringFlavor, _toXml(nodes), 0.5f, null);
    if (trigger != null)
      t.augment(TRIGGER_EVENT_FLAVOR, trigger, 0.0f, null);
    return t;
  }

  // the selected nodes in the document, leaving out the document and
  // nodes inside another selected node
  private static List<Node> _getDraggableNodes(XmlView view)
  {
    List<Node> selected = new ArrayList<Node>();
    for (Iterator<Node> itor = view.getSelection().getSelectedNodes();
         itor.hasNext();)
    {
      Node node = itor.next();
      // Null entries, the document node and nodes outside the model document are never dragged.
      if (node != null && node.getNodeType() != Node.DOCUMENT_NODE &&
          view.isInModelDocumentHierarchy(node))
      {
        selected.add(node);
      }
    }

    List<Node> nodes = new ArrayList<Node>(selected.size());
    for (Node node : selected)
    {
      // A node below another selected node goes along with that ancestor. Selecting an element and
      // its child drags only the element, so the child is not inserted twice.
      if (!_hasAncestorIn(node, selected))
        nodes.add(node);
    }
    return nodes;
  }

  private static boolean _hasAncestorIn(Node node, List<Node> nodes)
  {
    for (Node p = node.getParentNode(); p != null; p = p.getParentNode())
    {
      if (nodes.contains(p))
        return true;
    }
    return false;
  }

  private void _removeNodes(final List<Node> nodes)
  {
    XmlView view = _gui.getView();
    // Nodes the drop already took out of the document are skipped. If none are left, no
    // transaction is created at all.
    boolean left = false;
    for (Node node : nodes)
      left |= view.isInModelDocumentHierarchy(node);
    if (!left)
      return; // the drop moved them itself
    String name = _gui.getTranslatedString("DND.REMOVE_NODES_DESCRIPTION");
    try
    {
      new FixedNameTransactionTask(name)
      {
        protected void performTask(AbstractModel model)
        {
          for (Node node : nodes)
          {
            Node parent = node.getParentNode();
            // Each node is checked again inside the transaction, because the drop may have moved
            // some of them itself. A node with no parent has nothing to be removed from.
            if (parent != null && model.isInModelDocumentHierarchy(node))
              parent.removeChild(node);
          }
        }
      }.run(view);
    }
    catch (RuntimeException e)
    {
      _LOGGER.log(Level.WARNING, "cannot remove the moved nodes", e);
    }
  }

  // the XML text of the nodes, one after the other
  private static String _toXml(List<Node> nodes)
  {
    StringWriter out = new StringWriter();
    try
    {
      // One transformer writes every node into the same writer. Leaving out the declaration keeps
      // the text a sequence of fragments, not several documents.
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      for (Node node : nodes)
        transformer.transform(new DOMSource(node), new StreamResult(out));
    }
    catch (TransformerException e)
    {
      _LOGGER.log(Level.WARNING, "cannot write the dragged nodes as text", e);
    }
    return out.toString();
  }

  private static DataFlavor _localFlavor(Class<?> c, String name)
  {
    // A JVM-local flavor only carries the object within this JVM. Other applications get just the
    // string flavor.
    return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType +
                          ";class=" + c.getName(), name);
  }

  private final XmlGui _gui;
  private final Image _dragImage;
  private final Point _imageOrigin;
  private List<Node> _nodes;

  private static final Logger _LOGGER =
    Logger.getLogger(ModelDragHandler.class.getName());
}
