package oracle.bali.xml.gui.swing.explorer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.GuiUtils;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Common code for the tree and list GUIs.
 */
public abstract class SwingTreeListHelper<GuiType extends XmlGui, ComponentType extends JComponent>
{
  protected SwingTreeListHelper(GuiType gui)
  {
    _gui = gui;
  }

  public final GuiType getGui()
  {
    return _gui;
  }

  /**
   * The drop location takes priority over the cursor. Only the drop location may be drawn as a box
   * around a row; the cursor is drawn only as a line between rows.
   */
  public void paintCursorOrDropPosition(ComponentType component, Graphics g)
  {
    Selection selection = getGui().getView().getSelection();

    DomPosition dropPos = selection.getDropLocation();
    if (dropPos != null)
    {
      _drawInsertionCursor(component, g, selection.getDropLocation(),
                           Color.black, true);
    }
    else
    {
      _drawInsertionCursor(component, g, selection.getCursorLocation(),
                           UIManager.getColor("textHighlight"), false);
    }
  }

  /**
   * Returns null when the position's row is not visible. Example: a line at y=100 becomes y=97
   * with height 6 and one extra pixel of width. This covers arrows reaching 3 pixels above and
   * below it, plus the extra pixel Graphics paints past width and height.
   */
  public Rectangle getDamagePositionBounds(ComponentType component, DomPosition position)
  {
    Rectangle returnValue = null;

    if (position != null)
    {
      returnValue = _getInsertionPositionBounds(component, position);

      if (returnValue != null)
      {
        // The returned bounds are good for filling in arrows, but not as a damage 
        // region
        if (returnValue.height == 0)
        {
          // The arrows span -3..3 around the line, so grow the zero-height line to cover them.
          returnValue.y -= 3;
          returnValue.height += 5;
        }

        // And we need it to be a touch bigger
        returnValue.width += 1;
        returnValue.height += 1;
      }
    }

    return returnValue;
  }

  public PointToModelFinder<ComponentType> getPointToModelFinder()
  {
    return _pmf;
  }

  protected abstract int getRowAt(ComponentType component, int x, int y);

  protected abstract Node getNodeAt(ComponentType component, int x, int y);

  protected abstract int getRowIfVisible(ComponentType component, Node node);

  protected abstract Rectangle getBoundsIfVisible(ComponentType component, int row);

  protected abstract int getRowCount(ComponentType component);

  protected abstract Node getNodeForRow(ComponentType component, int row);

  /**
   * Return true if its OK to return a position after the node at the given point.
   * e.g. if a tree node is expanded, then we should not place a position after it.
   */
  protected boolean allowAfterPosition(ComponentType component, int x, int y)
  {
    return true;
  }

  protected abstract void regularProcessMouseEvent(MouseEvent event);

  protected abstract void regularProcessMouseMotionEvent(MouseEvent event);

  protected abstract boolean invokeDefaultAction(InputEvent event, int clickedRow);

  protected abstract void showPopupMenu(MouseEvent e, int clickedRow);

  /**
   * Returns the index of the cell that "lead" the last selection made - used for triggering the 
   * default action. Should return -1 if no leadSelection is anticipated.
   */
  protected abstract int getLeadSelectionRow(ComponentType component);

  /**
   * We don't merely want the Rectangle, but only if we can also use it in calls to getRowAt, etc.
   */
  protected final Rectangle getBoundsIfVisible(ComponentType component, Node node)
  {
    // A negative row means the node is not visible, and such a row must not reach the row-based
    // lookup.
    int row = getRowIfVisible(component, node);
    if (row >= 0)
      return getBoundsIfVisible(component, row);
    else
      return null;
  }

  /**
   * Returns the bounds of the drop position.
   * Returns null if row information is not available.
   */
  private Rectangle _getInsertionPositionBounds(ComponentType component, DomPosition position)
  {
    // For an inside position this is the full row bounds. For before or after, it is a zero-height
    // line at the chosen y.
    Node targetNode = position.getTargetNode();
    
    // Don't do anything if the targetnode is not visible for empty elements
    int targetRow = getRowIfVisible(component, targetNode);
    if (targetRow < 0)
      return null;

    Rectangle boundsRect = getBoundsIfVisible(component, targetRow);

    if (boundsRect == null)
      return null;

    // We need at least a zero-width vertical rectangle at the appropriate
    // vertical location
    if (!position.isInside())
    {
      // We need a couple of calculations to get the height...
      if( position.isBefore() )
        targetRow--;
      else
        targetRow++;

      // This is null for the row above the first or below the last, leaving the line on the row's
      // own edge.
      Rectangle otherBounds = getBoundsIfVisible(component, targetRow);

      if( position.isBefore() )
      {
        if (otherBounds != null)
        {
          // Move halfway into any gap above. Example: row y=40, row above ends at 36, so y becomes
          // 38. Adjacent rows leave y at 40.
          boundsRect.y -= (
            boundsRect.y - (otherBounds.y + otherBounds.height))/2;
        }
      }
      else // isAfter
      {
        // Example: row y=40 height 20 gives the bottom edge 60. A row below starting at 64 moves
        // the line to 62.
        boundsRect.y += boundsRect.height;

        if(otherBounds != null)
        { // Take halfway up toward row below
          boundsRect.y += (
            otherBounds.y - boundsRect.y)/2;
        }
      }

      // Now, zero out the height to create a zero-width rectangle
      boundsRect.height = 0;
    }

    return boundsRect;
  }

  private void _drawInsertionCursor(ComponentType component, Graphics g, DomPosition cursorLocation, 
                                    Color cursorColor, boolean isBoxOK)
  {
    if ( cursorLocation == null )
      return;

    Rectangle cursorBounds = _getInsertionPositionBounds(component, cursorLocation);
    if (cursorBounds != null)
    {
      // If there was anything to be drawn 
      int boundsHeight = cursorBounds.height;
      // A box is only drawn when isBoxOK is set. For the cursor, an inside position draws nothing.
      if (boundsHeight != 0 && !isBoxOK)
        return;

      // Get old color so we can set it back
      Color savedColor = g.getColor();
      g.setColor(cursorColor);

      if (boundsHeight != 0)
      {
        g.drawRect(cursorBounds.x, cursorBounds.y, cursorBounds.width, boundsHeight);
      }
      else
        g.drawLine(cursorBounds.x, cursorBounds.y,
                   cursorBounds.x + cursorBounds.width, cursorBounds.y);

      // Draw little triangles if the visible position is not equivalent
      // to the model position.
      XmlView view = getGui().getView();
      boolean noArrows = GuiUtils.visiblePositionEquivalentToModelPosition(
                                     view, view.getTreeTraversal(), cursorLocation);
      if (boundsHeight == 0 && !noArrows)
      {
        int cursorPosition = cursorLocation.getRelativePosition();
        // 1 = before, 2 = after
        int[] yCoords = (cursorPosition == 1) 
                          ? _BEFORE_ARROW_Y : ((cursorPosition == 2) 
                          ? _AFTER_ARROW_Y : null);

        if( yCoords != null )
        {
          // Arrow coordinates are relative to the line's centre. The translation is undone
          // afterwards so later painting is not shifted.
          int transX = cursorBounds.x + cursorBounds.width/2;
          g.translate(transX, cursorBounds.y);
          g.fillPolygon(_ARROW_X, yCoords, 3);
          g.translate(-transX, -cursorBounds.y);
        }
      }
      // Restore the colour so the component's remaining painting is unaffected.
      g.setColor(savedColor);
    }
  }

  /**
   * Registers tooltip, mouse and enter key support on the component
   */
  public void attachMouseAndKeyboardSupport(ComponentType component)
  {
    // Tooltips only appear for components registered with the shared manager.
    ToolTipManager.sharedInstance().registerComponent(component);
    component.addMouseListener(new ExtraMouseListener());

    // Grab the enter key out of the Input Map
    KeyStroke enterStroke =
      KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    // Removes the component's own Enter binding, so Enter reaches only the listener below.
    component.getInputMap().remove(enterStroke);
    component.addKeyListener(_enterKeyListener);
  }
  
  public final void processMouseMotionEvent(ComponentType component, MouseEvent e)
  {
    _handleMouse(component, e);
  }

  /**
   * Handle both a right-click popup menu, and the invocation of the
   * default action
   */
  public final void processMouseEvent(final ComponentType component, MouseEvent e)
  {
    // On a right press, a node that is already selected keeps the whole selection for the popup.
    // An unselected node replaces it. Autoscroll is off so moving the cursor does not scroll the
    // view.
    if (component.isEnabled() && e.getID() == MouseEvent.MOUSE_PRESSED &&
        SwingUtilities.isRightMouseButton(e))
    {
      if(getGui() instanceof SwingExplorerGui)
        ((SwingExplorerGui)getGui()).setDisableAutoscroll(true);

      new NonDomMutationTransactionTask() 
      {
        @Override
        protected void performTask(AbstractModel  model) 
        {
          Node clickedNode = getNodeAt(component, e.getX(), e.getY());
          if( clickedNode != null )
          {
            if( !model.getSelection().contains(clickedNode) )
            {
              // Set (not addAll) so that the selection is restricted 
              // only to the right clicked item.
              model.getSelection().set(clickedNode);
            }
          
            _setXmlCursor(component, e, clickedNode);
          }
        } 
      }
      .run(getGui().getView());
      
      if(getGui() instanceof SwingExplorerGui)
        ((SwingExplorerGui)getGui()).setDisableAutoscroll(false);
    }

    // A single left click moves the cursor. A click on no node leaves the cursor unchanged.
    if (SwingUtilities.isLeftMouseButton(e) && e.getID() == MouseEvent.MOUSE_CLICKED
        && e.getClickCount() == 1)
    {
      Node node = getNodeAt(component, e.getX(), e.getY());

      if(getGui() instanceof SwingExplorerGui)
        ((SwingExplorerGui)getGui()).setDisableAutoscroll(true);
      
      _setXmlCursor(component, e, node);
      
      if(getGui() instanceof SwingExplorerGui)
        ((SwingExplorerGui)getGui()).setDisableAutoscroll(false);
    }

    // Every event is then handed to the drag handler, whose delegate performs the component's
    // normal Swing processing.
    _handleMouse(component, e);
  }

  /**
   * Moves the XmlView's cursor to the node of the new lead selection row
   */
  public void handleLeadSelectionRowChanged(ComponentType component, int leadSelectionRow)
  {
    // When no node maps to the row, the cursor is set to null.
    Node cursorNode = getNodeForRow(component, leadSelectionRow);

    DomPosition cursor;
    if (cursorNode == null)
      cursor = null;
    else
      cursor = DomPositionFactory.createInsideOrAfterPosition(cursorNode);

    ((SwingExplorerGui)getGui()).setDisableAutoscroll(true);
    _setXmlCursor(cursor);
    ((SwingExplorerGui)getGui()).setDisableAutoscroll(false);
  }

  /**
   * Call disposeComponent for each component first. After this the key listener reference is null
   * and can no longer be removed.
   */
  public void dispose()
  {
    _gui = null;
    _pmf = null;
    _enterKeyListener = null;
  }

  public void disposeComponent(ComponentType component)
  {
    component.getActionMap().clear();
    component.removeKeyListener(_enterKeyListener);
    ToolTipManager.sharedInstance().unregisterComponent(component);
    
    // Drops the cached drag handler; a later mouse event would create a new one.
    component.putClientProperty(SwingTreeListDragHandler.class, null);
  }

  /**
   * Returns null when the node is not visible, and for the document, which has no siblings.
   * Example: bounds y=40 height 20 give middle 50, so y=49 is before and y=50 is after.
   */
  DomPosition __getNearestSiblingPosition(ComponentType component, Node nearNode, int y)
  {
    Rectangle nodeBounds = getBoundsIfVisible(component, nearNode);
    if (nodeBounds == null)
      return null;

    if (nearNode.getNodeType() == Node.DOCUMENT_NODE)
      return null;

    // If < middle, return before, else return after
    int middleY = nodeBounds.y + nodeBounds.height/2;
    if (y < middleY)
      return DomPositionFactory.before(nearNode);
    else
      return DomPositionFactory.after(nearNode);
  }

  /**
   * Forwards the event to the matching method of the drag listener
   */
  private void _handleMouse(ComponentType component, MouseEvent e)
  {
    // Looked up per event; the drag handler is created on first use.
    MouseInputListener l = _dragListener(component);
    if (l == null)
      return;

    switch (e.getID())
    {
      case MouseEvent.MOUSE_CLICKED:
        l.mouseClicked(e);
        break;
      case MouseEvent.MOUSE_PRESSED:
        l.mousePressed(e);
        break;
      case MouseEvent.MOUSE_RELEASED:
        l.mouseReleased(e);
        break;
      case MouseEvent.MOUSE_MOVED:
        l.mouseMoved(e);
        break;
      case MouseEvent.MOUSE_ENTERED:
        l.mouseEntered(e);
        break;
      case MouseEvent.MOUSE_EXITED:
        l.mouseExited(e);
        break;
      case MouseEvent.MOUSE_DRAGGED:
        l.mouseDragged(e);
        break;
      default:
        break;
    }
  }

  private class PMF
    implements PointToModelFinder<ComponentType>
  {
    /**
     * Falls back to the document, so callers get a node whenever the view has one.
     */
    public Node getNodeAt(ComponentType component, int x, int y)
    {
      // call the enclosing class's getNodeAt() method

      Node node = SwingTreeListHelper.this.getNodeAt(component, x, y);

      if (node == null)
      {
        // No such Node, so return Document
        XmlView view = getGui().getView();
        view.acquireReadLock();
        try
        {
          return view.getDocument();
        }
        finally
        {
          view.releaseReadLock();
        }
      }
      else
        return node;
    }
  
    public DomPosition getClosestPosition(ComponentType component, Node nearNode, int x, int y)
    {
      XmlView  view     = getGui().getView();
      XmlMetadataResolver viewResolver = view.getXmlMetadataResolver();
  

      view.acquireReadLock();
      try
      {
        // With no node under the point, insert inside the document, or return null if there is
        // none.
        if (nearNode == null)
        {
          Document doc = view.getDocument();
          if (doc != null)
          {
            return DomPositionFactory.inside(doc);
          }
          else
          {
            return null;
          }
        }
  
        DomPosition pos;
        // A node that cannot take a child here only offers positions before or after it.
        if (!viewResolver.allowsChildren(nearNode) || 
            !viewResolver.canAddChild(DomPositionFactory.inside(nearNode)))
        {
          pos = __getNearestSiblingPosition(component, nearNode, y);
        }
        else
        {
          // 0 = inside or after, 1 = before, 2 = after
          int relPos = 0;
          
          // Give some room for between positions
          Rectangle  cellBounds = 
            SwingTreeListHelper.this.getBoundsIfVisible(component, nearNode);
          if( cellBounds != null)
          {
            // Example: height 20 gives betweenSize 10, so the band is y+5..y+14. The top 5 pixels
            // mean before, the bottom 5 mean after, and the rest is inside or after. A point
            // beside the cell in the band also counts as after.
            int betweenSize = cellBounds.height/2;
  
            cellBounds.y += betweenSize/2;
            cellBounds.height -= betweenSize;
  
            if(!cellBounds.contains(x, y))
            {
              if( y < cellBounds.y )
                relPos = 1;
              else 
              {
                // When after is not allowed, relPos stays 0 and gives inside or after.
                if(allowAfterPosition(component, x, y))
                  relPos = 2;
              }
            }
          }
  
          if(relPos == 0)
            pos = DomPositionFactory.createInsideOrAfterPosition(nearNode);
          else
            pos = DomPositionFactory.createDomPosition(nearNode, relPos);
        }
  
        // The chosen position is passed through the view's conversion before use.
        return view.convertInsertionPosition(pos);
      }
      finally
      {
        view.releaseReadLock();
      }
    }
  }

  /**
   * KeyListener invoking the default action when Enter is pressed
   */
  private class EnterKeyListener extends KeyAdapter
  {
    public void keyPressed(KeyEvent e)
    {
      @SuppressWarnings("unchecked")
      ComponentType component = (ComponentType)e.getComponent();
      if ( e.getKeyCode() == KeyEvent.VK_ENTER )
      {
        // The key is consumed only when an action actually ran.
        boolean consume =_invokeDefaultAction(e, getLeadSelectionRow(component));
        if ( consume )
          e.consume();
      }
    }
  } 

  private class ExtraMouseListener extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      _considerPopup(e);
    }
    
    public void mouseReleased(MouseEvent e)
    {
      _considerPopup(e);
    }

    public void mouseClicked(MouseEvent e)
    {
      // Only an unconsumed left double-click runs the default action.
      if (SwingUtilities.isLeftMouseButton(e) && 
          e.getClickCount() == 2 && !e.isConsumed()) 
      {
        int clickedRow =
          getRowAt((ComponentType)e.getComponent(),
                    e.getX(), e.getY());

        boolean didInvoke = _invokeDefaultAction(e, clickedRow);

        if ( didInvoke )
          e.consume();
      }
    }

    private void _considerPopup(MouseEvent e)
    {
      // Checked on both press and release, because platforms differ on which event is the popup
      // trigger.
      if (e.isPopupTrigger() && !e.isConsumed())
      {
        int clickedRow =
          getRowAt((ComponentType)e.getComponent(),
                    e.getX(), e.getY());

        showPopupMenu(e, clickedRow);
      }
    }
  }

  /**
   * Hands events back to the component's own Swing processing, not through the helper again, which
   * would loop.
   */
  private class MouseDelegate implements MouseInputListener
  {
    public void mouseClicked(MouseEvent e)
    {
      regularProcessMouseEvent(e);
    }

    public void mouseEntered(MouseEvent e)
    {
      regularProcessMouseEvent(e);
    }

    public void mouseExited(MouseEvent e)
    {
      regularProcessMouseEvent(e);
    }

    public void mousePressed(MouseEvent e)
    {
      regularProcessMouseEvent(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      regularProcessMouseEvent(e);
    }

    public void mouseDragged(MouseEvent e)
    {
      regularProcessMouseMotionEvent(e);
    }

    public void mouseMoved(MouseEvent e)
    {
      regularProcessMouseMotionEvent(e);
    }
  }

  /**
   * One drag handler per component, cached in a client property keyed by its class.
   */
  private MouseInputListener _dragListener(ComponentType component)
  {
    @SuppressWarnings("unchecked")
    SwingTreeListDragHandler<ComponentType> dragHandler = 
      (SwingTreeListDragHandler<ComponentType>)component.getClientProperty(
                                       SwingTreeListDragHandler.class);
    if (dragHandler == null)
    {
      dragHandler = new SwingTreeListDragHandler<ComponentType>(this, component);
      dragHandler.setDelegatee(new MouseDelegate());
  
      component.putClientProperty(
        SwingTreeListDragHandler.class,
        dragHandler);
    }
  
    return dragHandler.getMouseInputListener();
  }

  /**
   * If a node customizer action is available and enabled, invoke it.
   */
  private boolean _invokeCustomizer(InputEvent e, int row)
  {
    @SuppressWarnings("unchecked")
    Node node = getNodeForRow((ComponentType)e.getComponent(), row);

    if (node != null)
    {
      Action customizerAction = getGui().getAction("customizeNode");
      if (customizerAction != null && customizerAction.isEnabled())
      {
        // The node is the event source, so the action knows which node to customize.
        ActionEvent ae = 
          new ActionEvent(node, ActionEvent.ACTION_FIRST,
                          "customizeNode", e.getWhen(), e.getModifiers());
        customizerAction.actionPerformed(ae);
        return true;
      }
    }

    return false;
  }

  /**
   * Set the XmlView's cursor, given a MouseEvent and the Node found at
   * that point.  Uses the point to provide as much information as possible.
   */
  private void _setXmlCursor(ComponentType component, MouseEvent e, Node node)
  {
    // A null node leaves the cursor unchanged.
    if (node != null)
    {
      DomPosition pos = getPointToModelFinder().getClosestPosition(component, node, e.getX(), e.getY());
      _setXmlCursor(pos);
    }
  }

  /**
   * Sets the XmlView's cursor location, unless the view has no document
   */
  private void _setXmlCursor(DomPosition position)
  {
    final XmlView view = getGui().getView();

    view.acquireReadLock();
    try
    {
      // The finally block still releases the lock on this early return.
      if (view.getDocument() == null)
        return;
    }
    finally
    {
      view.releaseReadLock();
    }

    // Set while this helper moves the cursor, so SwingExplorerGui can tell its own changes apart.
    // It is reset in finally even if the task throws.
    _ignoreXmlCursorChange = true;
    try
    {
      new NonDomMutationTransactionTask() 
      {
        @Override
        protected void performTask(AbstractModel  model) 
        {
          model.getSelection().setCursorLocation(position);
        }
      }.run(view);
    }
    finally
    {
      _ignoreXmlCursorChange = false;
    }
  }

  private boolean _invokeDefaultAction(InputEvent e, int clickedRow)
  {
    // The GUI's default action is tried first; the customizer is only the fallback.
    boolean done = invokeDefaultAction(e, clickedRow);

    if (!done)
    {
      // It is a non-default node, allow customization
      done = _invokeCustomizer(e, clickedRow);
    }

    return done;
  }

  /**
   * Arrow vertices relative to the line centre. Their y values stay within -3..3, matching the
   * damage bounds.
   */
  private static final int[] _ARROW_X = new int[] {-5, 0, 5 };
  private static final int[] _BEFORE_ARROW_Y = new int[] { 2, -3, 3 };
  private static final int[] _AFTER_ARROW_Y = new int[] { -2, 3,  -2 };

  private GuiType _gui;
  private PMF _pmf = new PMF();

  private KeyListener _enterKeyListener = new EnterKeyListener();

  // Household Variables
  boolean _ignoreXmlCursorChange; // read by SwingExplorerGui
}
