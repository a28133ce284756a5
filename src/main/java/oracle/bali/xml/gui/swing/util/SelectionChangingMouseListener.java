package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.NoNameTransactionTask;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;

import org.w3c.dom.Node;

/**
 * Utility class that handles the selection changing when a mouse click 
 * occurs.  This class can be used by any class that is responsible
 * for drawing an XML document and that is responsible for mouse events
 * that interact with the document content.  This provides a single place
 * where the selection is changed and the notifications to the
 * selection are triggered.
 * 
 */
public abstract class SelectionChangingMouseListener extends MouseInputAdapter 
{ 
  /**
   * Constructor for this class.  The GUI is used to reach the view and its
   * actions.  The Component is the one that draws the document and receives
   * the mouse events.  The finder maps points in the component to document
   * nodes and positions.
   */
  public SelectionChangingMouseListener(XmlGui gui, Component component, PointToModelFinder finder)
  {
    _gui = gui;
    _component = component;
    _finder = finder;
  }
  
  //
  // MouseListener implementation
  //
  @Override
  public void mousePressed(MouseEvent e)
  {
    // Disabled components and presses already consumed by another listener are ignored. Focus is
    // taken first, and the selection is updated before the popup is shown so the popup acts on the
    // node under the mouse.
    if (_component.isEnabled() && !e.isConsumed())
    {
      _component.requestFocus();
      _handleSelectionAndCursor(e, false);
      _handlePopup(e);
    }
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    // Only an exact count of 2 counts as a double click, so triple clicks do nothing here.
    if (_component.isEnabled() && 
        (e.getClickCount() == 2) && !e.isConsumed())
    {
      handleDoubleClick(e);
    }
  }

  @Override
  public void mouseReleased(MouseEvent e)
  {
    if (!e.isConsumed())
    {
      if (_component.isEnabled())
      {
        _handlePopup(e);
      }
      // A double-click release also goes through handleDoubleClick. Its ID is MOUSE_RELEASED, so
      // on a selected node it is only consumed; the customize action runs on the click event that
      // follows.
      if (e.getClickCount() == 2)
      {
        handleDoubleClick(e);
      }
      // A release that opens a popup drops the deferred press instead of applying it.
      if (!e.isPopupTrigger() && (_deferredSetEvent != null))
      {
        // When clicking on a selected node, the changes to the
        // selection are deferred until mouse release so that
        // the node can be dragged.  Apply them now.
        _handleSelectionAndCursor(_deferredSetEvent, true);
      }
    }
    // Cleared even when the release was consumed, so a stored press is never replayed on a later
    // release.
    _deferredSetEvent = null;
  }
  
  /**
   * Show the popup.  By default it does nothing.
   */
  protected void showPopup(MouseEvent e)
  {
  }
  
  /**
   * Called on a double click.  If the left button was used on a selected
   * node, the "customizeNode" action is invoked for that node.
   */
   protected void handleDoubleClick(final MouseEvent e)
   {   
     // Only left-button double clicks are handled; other buttons leave the event unconsumed.
     if (_component.isEnabled() && SwingUtilities.isLeftMouseButton(e))
     {   
       // Use a NoNameTransactionTask because we do not want the undo log to
       // be notified if the properties editor was successfully displayed.
       new NoNameTransactionTask()
       {
         protected void performTask(AbstractModel model)
         {   
           Node viewNode = _finder.getNodeAt(_component, e.getX(), e.getY());    
           Selection selection = model.getSelection();    
           boolean clickedNodeIsSelected = selection.contains(viewNode);  
           if (clickedNodeIsSelected)
           {   
             // Only a clicked event invokes the customize action;
             // any other event is just consumed.
             if (e.getID() == MouseEvent.MOUSE_CLICKED)
             {
               Action customizeAction = getGui().getAction("customizeNode");
               if (customizeAction != null)
               {
                 ActionEvent ae = 
                   new ActionEvent(viewNode, 
                                   ActionEvent.ACTION_PERFORMED,
                                   "customizeNode",
                                   e.getWhen(),
                                   e.getModifiers());
                 customizeAction.actionPerformed(ae);

                 // Since the double click might have resulted in
                 // nothing happening, consume the event only
                 // if the action is enabled.
                 if (customizeAction.isEnabled())
                 {
                   e.consume();
                 }
               }
             }
             else  
             {
               e.consume();
             }
           }    
         }   
       }.run(_getView());    
     }
   }

  /**
   * Handles setting of the selection.  It clears any previous selection
   * and add the viewNode to the selection.
   */
  protected void handleSetSelection(Selection selection, Node viewNode, MouseEvent e)
  {
    selection.set(viewNode);
    setCursorLocation(viewNode, e);
  }

  /**
   * Handles adding the viewNode to the selection.
   */
  protected void handleAddToSelection(Selection selection, Node viewNode, MouseEvent e)
  {
    selection.add(viewNode);
    setCursorLocation(viewNode, e);
  }
  
  /**
   * Extends the current selection between the anchorNode and viewNode.
   * By default this just adds the viewNode to the selection.
   */
  protected void handleExtendSelection(Selection selection, 
                                       Node viewNode,
                                       Node anchorNode,
                                       MouseEvent e)
  {
    // The anchor is ignored here; subclasses that know the document order can select the whole
    // range.
    handleAddToSelection(selection, viewNode, e);
  }
  
  /**
   * Handles removing the viewNode from the selection and updates
   * the anchor node.
   */
  protected void handleRemoveFromSelection(Selection selection, 
                                           Node viewNode,
                                           MouseEvent e)
  {
    selection.remove(viewNode);

    // Clear the cursor if it is inside of the removed node, so the
    // node no longer looks selected.
    DomPosition oldCursor = selection.getCursorLocation();
    if (oldCursor != null)
    {
      if ((oldCursor.getTargetNode() == viewNode) &&
          oldCursor.isInside())
      {
        selection.setCursorLocation(null);
      }
    }
    
    // If the removed node was the anchor, the anchor moves to the most recently selected node, or
    // to null once nothing is selected. This keeps a later shift-click from extending from an
    // unselected node.
    if (_anchor == viewNode)
    {
      if (selection.isEmpty())
      {
        setAnchorNode(null);
      }
      else
      {
        setAnchorNode(selection.getLatestSelectedNode());
      }
    }         
  }

  /**
   * Set the anchor node.
   */
  public void setAnchorNode(Node anchorNode)
  {
    // Only update when the node changes.
    if (_anchor != anchorNode)
    {
      _anchor = anchorNode;
    }
  }

  /**
   * Get the anchor node.
   */
  public Node getAnchorNode()
  {
    return _anchor;
  }

  /**
   * Set the cursor location on the model in response to a mouse event.  
   * The x and y coordinates are in "control coordinates". 
   */
  protected final void setCursorLocation(Node viewNode, MouseEvent e)
  {
    // The cursor is the position inside viewNode closest to the click point, and it is set on the
    // view's selection.
    DomPosition cursorLocation = _finder.getClosestPosition(_component, viewNode, e.getX(), e.getY());
    _getView().getSelection().setCursorLocation(cursorLocation);
  }

  //
  // Accessors
  //

  protected final XmlGui getGui()
  {
    return _gui;
  }

  protected final Component getComponent()
  {
    return _component;
  }
  
  protected final Node getNodeAt(int x, int y)
  {
    return _finder.getNodeAt(_component, x, y);
  }
  
  protected final DomPosition getClosestPosition(Node nearNode, int x, int y)
  {
    return _finder.getClosestPosition(_component, nearNode, x, y);
  }
  
  //
  // Helpers
  //

 /** 
   * Wrapper around the _doSelectionUpdatesInsideTask which fires up
   * the transaction task.  
   */
  private void _handleSelectionAndCursor(final MouseEvent event, 
                                         final boolean handlingDeferred)
  {   
    // The GUI context must be a SwingXmlContext; any other context fails this cast.
    SwingXmlContext context = (SwingXmlContext)getGui().getGuiContext();
    // Let the SwingXmlContext know that the gui received this event.
    context.guiReceivedEventHook(getGui(), event);

    new NonDomMutationTransactionTask()
    { 
      protected void performTask(AbstractModel model)
        throws XmlCommitException
      {
        _doSelectionUpdatesInsideTask(event, handlingDeferred);
      }

      // With no document loaded the task is skipped, so neither the selection nor
      // _deferredSetEvent changes.
      protected boolean requiresTask(AbstractModel model)
      {
        // do not perform any selection changes when the model is not loaded.
        return (model.getDocument() != null);
      }
    }.run(_getView());
  }

  /**
   * Perform the selection updates within the task so that it can query
   * the model and selection for information.
   */
  private void _doSelectionUpdatesInsideTask(MouseEvent event, boolean handlingDeferred)
  {
    XmlView view = _getView();
  
    // Determine which document node the mouse click corresponds to
    Node viewNode = _finder.getNodeAt(_component, event.getX(), event.getY());
    Selection selection = view.getSelection();
  
    // If anchor is not part of the current document or no longer selected,
    // then it is stale
    if ((_anchor != null) &&
        ((_anchor.getOwnerDocument() != view.getDocument()) ||
          !selection.contains(_anchor)))
    {
      setAnchorNode(null);
    }
    // check to see if the node being clicked is selected.
    boolean clickedNodeIsSelected = 
      ((viewNode != null) && selection.contains(viewNode));
  
    // Determine which selection operation should be done based on the
    // modifiers that are down and what was clicked upon:
    //
    // setSelection - no modifier down: clears the current selection and
    //                adds viewNode to it.
    // addToSelection - shift down, or control down on a node that is not
    //                  selected: adds viewNode to the current selection.
    // extendSelection - shift down without control: extends the selection
    //                   from the anchor to viewNode.
    // removeFromSelection - control-click on a selected viewNode removes 
    //                       it from the current selection.
    boolean setSelection = 
      !event.isShiftDown() && 
      !event.isControlDown() && 
      (viewNode != null);
  
    // Examples: shift alone gives add and extend; shift+ctrl gives add without extend; ctrl on an
    // unselected node gives add; ctrl on a selected node gives remove. A click on empty space sets
    // no flag, so the selection stays as it is.
    boolean addToSelection =
      (event.isShiftDown() || event.isControlDown()) && 
      (viewNode != null) &&
      (event.isShiftDown() || !clickedNodeIsSelected);
  
    boolean extendSelection = 
      addToSelection && 
      event.isShiftDown() && 
      !event.isControlDown();
    
    boolean removeFromSelection = 
      (event.isShiftDown() || event.isControlDown()) && 
      (viewNode != null) && 
      !addToSelection;
  
    // Determine if the anchor needs to be reset.  Reset it when:
    //   1) There is no anchor yet.
    //   2) The mouse was clicked without any modifier down on any node.
    //   3) A node was control-clicked without shift.
    boolean setAnchor = 
       (_anchor == null) ||
       setSelection ||
       ((viewNode != null) && 
         event.isControlDown() && 
         !event.isShiftDown());
  
    if (setAnchor)
    {
      setAnchorNode(viewNode);
    }

    // defer the change until mouse release because the user may be
    // dragging the node. 
    if (!handlingDeferred && 
        clickedNodeIsSelected &&
        ((setSelection && (selection.size() > 1)) || removeFromSelection)) 
    {
      _deferredSetEvent = event;
      return;
    }

    // extendSelection implies addToSelection, so it must be tested before the add branch. remove
    // and add never hold together.
    if (removeFromSelection)
    {
      handleRemoveFromSelection(selection, viewNode, event);
    }
    else if (extendSelection)
    {
      handleExtendSelection(selection, viewNode, _anchor, event);
    }
    else if (addToSelection)
    {
      handleAddToSelection(selection, viewNode, event);
    }
    else if (setSelection)
    {
      handleSetSelection(selection, viewNode, event);
    }
  }
  
  // helper to show the popup just once
  private void _handlePopup(final MouseEvent e)
  {
    // Popups are checked on both press and release because platforms report the trigger on
    // different ones. Consuming the event stops the release handling from also running the
    // double-click and deferred-selection steps.
    if (e.isPopupTrigger())  
    {
      showPopup(e);
      e.consume();
    }
  }

  private XmlView _getView()
  {
    return _gui.getView();
  }

  private final XmlGui _gui;
  private final Component _component;
  private final PointToModelFinder _finder;

  // for anchor-shift-click extend selection behavior
  private Node _anchor;    
  

  // To defer selection changes for deferred dragging.
  private MouseEvent _deferredSetEvent; 
}
