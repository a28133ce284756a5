package oracle.bali.xml.gui.swing.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPopupMenu;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.datatransfer.operation.DataAndPositions;
import oracle.bali.xml.model.datatransfer.operation.Operation;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.javatools.dnd.DndUtils;

/**
 * A helper class used by various droplisteners to perform a drop.
 * Supports in-view drops, as well as drops from external sources (and
 * automatically prefetches for popups).
 * <P>
 * Subclasses need to override:
 * <ul>
 * <li>getClosestDropPosition() - returns the XML position closest to the drop point
 * <li>findOtherClosePositions() - optional; only called if no operation was found
 *     for the closest position
 * </ul>
 * 
 */
public abstract class DropHandlerHelper<ComponentType extends Component>
{
  public DropHandlerHelper(XmlGui gui)
  {
    _gui = gui;
  }
    
  public final XmlGui getGui()
  {
    return _gui;
  }
  
  public final XmlView getView()
  {
    return _gui.getView();
  }
  
  /**
   * Performs the drop, showing a popup menu of the possible operations
   * if the drag was started by a popup trigger.
   * 
   * @param dtde the drop event.  Must have access to the transferable object.
   */
  public final boolean performDrop(final DropTargetDropEvent dtde)
  {
    // The choice comes from the transferable's trigger event. It is cached in _isPopupDrop until
    // _cleanupDrop.
    if (_isPopupDrop(dtde))
      return _doPopupDrop(dtde);
    else
      return _doRegularDrop(dtde);
  }
  
  /**
   * Performs the cleanup which must follow a drop, while it's ok if this
   * cleanup is done when a drop doesn't actually happen.
   */
  public final void cleanupDrop()
  {
    _cleanupDrop();
  }
  
  /**
   * Considers all the drop possibilities--this only needs to be called
   * to visualize these in a drag under proposed circumstances.<p>
   * 
   * This is a convenience method, which calls considerPossibilities() and takes
   * the representative operation's location uses that to update the 
   * drop location.
   * 
   * @return the supported drop action, or ACTION_NONE
   */
  public final int considerPossibilitiesAndSetLocation(final DropTargetDragEvent event)
  {
    // Also builds _processor. A null representative position has the same effect on the selection
    // as the clear task.
    int action = _considerPossibilities(event, 
                                        event.getLocation(), 
                                        event.getSourceActions(), 
                                        event.getDropAction());
    DomPosition dropPos = _processor.getRepresentativeOperationPosition();
    setDropLocation(dropPos);
    return action;
  }
  
  public final int considerPossibilities(final DropTargetDropEvent event)
  {
    return _considerPossibilities(event, 
                                  event.getLocation(), 
                                  event.getSourceActions(), 
                                  event.getDropAction());
  }
  
  protected void setDropLocation(final DomPosition dropPos)
  {
     // The selection change runs as a non-DOM-mutation transaction on the view.
     new NonDomMutationTransactionTask()
     {
       protected void performTask(AbstractModel model)
       {
         model.getSelection().setDropLocation(dropPos);
       }
     }.run(getView());
  }
  
  protected abstract DomPosition getClosestDropPosition(
    ComponentType dropReceiver,
    Point dropPoint);
  
  /**
   * The default adds nothing. Overrides append candidates to out, after the closest position if
   * there was one.
   */
  protected void findOtherClosePositions(ComponentType dropReceiver,
                                         Point dropPoint,
                                         DomPosition closestPosition,
                                         List out)
  {
    ;
  }
  
  
  private boolean _doPopupDrop(final DropTargetDropEvent dte)
  {
    // 1. consider possibilities once
    // 2. if nothing is possible, cleanupDrop() & return false early
    // 3. otherwise show the menu (prefetching if needed)
    int action = considerPossibilities(dte);
    // Cleanup must happen here, because no menu will be shown to run it.
    if (action == DnDConstants.ACTION_NONE)
    {
      _cleanupDrop();
      return false;
    }
    
    _showPopupMenu(dte);
    return true;
  }
  
  private void _showPopupMenu(final DropTargetDropEvent dte)
  {
    // For a local transfer the data stays reachable, so nothing is fetched in advance.
    if (!dte.isLocalTransfer())
    { // the transfer data is needed after the modal popup is closed, so
      // fetch the contents of a non-local transferable now
      _LOGGER.finer("Prefetching before popup drop since it's ! local");
      
      Transferable nowTrans = dte.getTransferable();
      final Transferable prefetched = 
        TransferUtils.prefetchTransferableContents(nowTrans);
      // the gui context and the processor must both use the prefetched
      // transferable
      _gui.getGuiContext().setDropTransferable(prefetched);
      // The processor reads from the gui context, which now holds the prefetched copy.
      _processor.setTransferable(_currentTransferable());

      // Run again so the processor's operations are built from the prefetched data.
      int action = considerPossibilities(dte);
      if (action <= DnDConstants.ACTION_NONE)
      {
        _LOGGER.log(Level.FINER,
          "Odd, action<=0 after prefetching for popup drop; " +
          "action was > 0 before! prefetched={0}",
          prefetched);
      }
      // now go show the menu
    }
    
    // Cleanup is left to the runnable, which the invoker runs once the menu is done.
    new DropMenuInvoker(dte, getView(), _processor, new Runnable() 
    {
      public void run() 
      {
        _cleanupDrop();
      }
    }).invoke();
  }

  
  private boolean _doRegularDrop(final DropTargetDropEvent dte)
  {
    try
    {
      final int  dropAction = dte.getDropAction();
      final int action = considerPossibilities(dte);
      if (_LOGGER.isLoggable(Level.FINER))
      {
        _LOGGER.log(Level.FINER, 
          "non-popup drop: proposed action={0} action={1} options={2}",
          new Object[] {
            getActionText(action),
            getActionText(dropAction),
            _processor
         });
      }
    
      // ACTION_NONE is 0, so any value of 0 or less means no operation fits.
      if (action <= 0)
      {
        return false;
      }
    
      // show the popup menu any time multiple operations match
      boolean showMenu = _processor.hasMoreThanOneOperationWithHighestRank();
        
      if (!showMenu)
      { 
        // 1. if the top two data are equally suitable, show the menu
        // 2. otherwise apply the top operation directly
        Operation firstOp = (Operation) _processor.getSupportedOperations().next();
        List dataAndPosList = _processor.getListOfDataAndPositions(firstOp);
        DataAndPositions firstDataAndPos = (DataAndPositions)dataAndPosList.get(0);
        
        if (dataAndPosList.size() > 1)
        {
          DataAndPositions secondDataAndPos = 
            (DataAndPositions)dataAndPosList.get(1);
          // Top two data with the same suitability rank are ambiguous, so the user chooses from
          // the menu.
          if (firstDataAndPos.getData().getSuitabilityRank() == 
              secondDataAndPos.getData().getSuitabilityRank())
          {
            showMenu = true;
          }
        }
        
        if (!showMenu)
        {
          boolean dropOK = false;
          try
          {
            // An IOException or commit failure is logged and reported as a failed drop.
            dropOK = _processor.forceSimpleApply(
                       XmlTransferUtils.getTransactionToken(_currentTransferable()));
          }
          catch (IOException e)
          {
            _LOGGER.log(Level.WARNING, "exception in drop", e);
          }
          catch (XmlCommitException xce)       
          {
            _LOGGER.log(Level.WARNING, "exception in drop", xce);
          }
          if (!dropOK)
          {
            return false;
          }
        }
      }
      
      if (showMenu)
      {
        _showPopupMenu(dte);
      }
    }
    finally
    { 
      // Runs on every path, including the early returns.
      _cleanupDrop(); 
    }

    return true;
  }

  /**
   * Converts an integer drop action into a readable string. This
   * is useful for logging/tracing/exceptions/etc.  For example, 
   * an integer of 1 is converted into "COPY".
   * 
   * @param action the action to get a readable string value for
   * @return the readable string
   */
  public static String getActionText(int action)
  {
    // Only single actions are named. A combined mask such as ACTION_COPY_OR_MOVE (3) gives "?3?".
    if (action == DnDConstants.ACTION_COPY)
      return "COPY";      
    else if (action == DnDConstants.ACTION_MOVE)
      return "MOVE";
    else if (action == DnDConstants.ACTION_LINK)
      return "LINK";
    else if (action == DnDConstants.ACTION_NONE)
      return "NONE";
    else
      return "?" + action + "?";    
  }


  // considerPossiblities() sets up various instance variables, which
  // requires some cleanup
  private int _considerPossibilities(DropTargetEvent event, 
                                    Point location, 
                                    int sourceActions,
                                    int dropAction)
  {
    // Unchecked cast: the drop target component is assumed to be a ComponentType.
    ComponentType dropTargeted = (ComponentType) event.getDropTargetContext().getComponent();
      
    // The transferable is fetched once per drag and kept in the gui context until _cleanupDrop.
    _setCurrentTransferableIfNeeded(event);
      
    ExtendedTransferable transferable = _currentTransferable();
    // Created lazily and discarded in _cleanupDrop, so each drag starts with a fresh processor.
    if (_processor == null)
    {
      _processor = new OperationProcessor(getView());
    }
      
    _processor.setTransferable(transferable);
    _processor.setEditable(_gui.isUserEditable());
    
    // we'll want to analyze the location of the drop, and get ready
    // to do the drop, all in one read lock
    getView().acquireReadLock();
    // Everything down to the returns runs under the read lock, which the finally block always
    // releases.
    try
    {
      DomPosition initialPosition = getClosestDropPosition(dropTargeted, location);
      List closePositions = new LinkedList();
      if (initialPosition != null)
      {
         closePositions.add(initialPosition);
      }
      // This first pass only decides whether to search for more positions.
      _updateProcessor(dropAction, closePositions);
      DomPosition pos = _processor.getRepresentativeOperationPosition();
      if (pos == null)
      {          
        // Other positions are sought only when the closest one yields no operation.
        findOtherClosePositions(dropTargeted, location, initialPosition, closePositions);
      }

      // If we're doing a popup menu drop, we allow every action--we
      // simply want to know whether anything could be done
      if (_isPopupDrop(event))
      {
        // A mask of -1 sets every bit, so all actions count. ACTION_COPY is returned just to mean
        // "something is possible".
        _updateProcessor(-1, closePositions);
        return _processor.hasSupportedOperation() ? 
                 DnDConstants.ACTION_COPY : 
                 DnDConstants.ACTION_NONE;
      }
        
      // try the proposed action first
      int dndAction = _updateProcessor(dropAction, closePositions);
      if (dndAction > 0)
      {   
        return dndAction;
      }
      
      // if we're not allowed to fall back, give up
      if (_processor.wasExplicitlyRejected())
        return DnDConstants.ACTION_NONE;
      
      // if not, try the other source actions
      sourceActions = sourceActions & ~dropAction;
      // The array order sets the fallback preference: move, then copy, then link.
      int[] tryActions = 
      {
        DnDConstants.ACTION_MOVE, 
        DnDConstants.ACTION_COPY,
        DnDConstants.ACTION_LINK
      };
        
      for (int i=0; i < tryActions.length; i++)
      {
        int curTry = tryActions[i];
        if ((sourceActions & curTry) > 0)
        {          
          dndAction = _updateProcessor(curTry, closePositions);
          if (dndAction > 0)
          {   
            return dndAction;
          }
        }
      }
      // nothing was supported even though some kind of drag was proposed
      return DnDConstants.ACTION_NONE;
    }
    finally
    {
      getView().releaseReadLock();
    }
  }
  
  private int _updateProcessor(int actionMask, List positions)
  {
    if (_LOGGER.isLoggable(Level.FINER))
    {
      _LOGGER.log(Level.FINER, "UpdateProcessor: positions={0} actionMask={1}",
        new Object[] { positions, String.valueOf(actionMask) });
    }
    
    _processor.setActionMask(actionMask);
    _processor.update(positions);
    
    if (_processor.hasSupportedOperation())
    {
      return actionMask;
    }
    return DnDConstants.ACTION_NONE;
  }


  private ExtendedTransferable _currentTransferable()
  {
    return _gui.getGuiContext().getDropTransferable();
  }

  private void _cleanupDrop()
  {
    try
    {
      // Runs in try so the gui context is reset even if the transaction throws.
      _CLEAR_DROP_LOCATION_TASK.run(getView());
    }
    finally
    {
      _gui.getGuiContext().releaseDropTarget(_gui);
      _gui.getGuiContext().setDropTransferable(null);
      // Cleared so the next drag recomputes the popup check and builds a new processor.
      _isPopupDrop = null;
      _processor = null;
    }
  }
  

  private void _setCurrentTransferableIfNeeded(DropTargetEvent event)
  {
    // An existing transferable, such as a prefetched one, is not overwritten.
    if (_currentTransferable() == null)
    {
      _gui.getGuiContext().setDropTransferable(DndUtils.getTransferable(event));
    }
  }
  
  private boolean _isPopupDrop(DropTargetEvent dte)
  {
    if (_isPopupDrop == null)
    { // see if the drag originated from a popup trigger
      InputEvent inputEvent = DndUtils.getTriggerEvent(_currentTransferable());
      if (inputEvent instanceof MouseEvent)
      {
        Component dropTargetComp = 
          (dte.getDropTargetContext()).getComponent();
        Point dropPoint = getLocation(dte);
        // A throwaway menu is used only to ask the look and feel whether the event is a popup
        // trigger. The question is asked about a synthetic release at the drop point that carries
        // the original modifiers and button.
        JPopupMenu popup = new JPopupMenu();
        MouseEvent me = (MouseEvent)inputEvent;
        inputEvent = new MouseEvent(dropTargetComp,
                                    MouseEvent.MOUSE_RELEASED,
                                    System.currentTimeMillis(),
                                    me.getModifiers(),
                                    (int)dropPoint.x, (int)dropPoint.y,
                                    me.getClickCount(),
                                    me.isPopupTrigger(),
                                    me.getButton());
        _isPopupDrop = popup.isPopupTrigger((MouseEvent)inputEvent) 
                       ? Boolean.TRUE : Boolean.FALSE;
      }
      else
      {
        // Non-mouse triggers never count as popup drops.
        _isPopupDrop = Boolean.FALSE;
      }
    }
    
    return _isPopupDrop.booleanValue();
  }

  protected static Point getLocation(DropTargetEvent e)
  {
    Point location = null;
    if (e instanceof DropTargetDragEvent)
      location = ((DropTargetDragEvent) e).getLocation();
    else if (e instanceof DropTargetDropEvent)
      location = ((DropTargetDropEvent) e).getLocation();
    // Null when the event is neither a drag nor a drop event.
    return location;
  }
  
  private static class ClearDropLocationTask extends NonDomMutationTransactionTask  
  {
    protected void performTask(AbstractModel model)
    {
      model.getSelection().setDropLocation(null);
    }
  }

  /**
   * One shared instance; it holds no per-drop state.
   */
  private static final ClearDropLocationTask _CLEAR_DROP_LOCATION_TASK =
    new ClearDropLocationTask();
  
  private transient OperationProcessor _processor;

  private transient Boolean _isPopupDrop;

  private final XmlGui _gui;
  
  private static final Logger _LOGGER = 
    Logger.getLogger(DropHandlerHelper.class.getName());

}
