package oracle.bali.xml.gui.swing.dnd;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.datatransfer.operation.Operation;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;
import oracle.bali.xml.share.GroupingAction;

/**
 * Shows, at the drop point, a popup menu of the operations a drop can
 * perform, and runs the one the user chooses.  The menu's actions are
 * built at once from the processor, and the drop's component and point
 * are kept here, so the caller may clean up its own drop state as soon
 * as {@link #invoke} returns.  The cleanup given is run once the menu
 * has closed (after the chosen action, if any, has run).
 */
public class DropMenuInvoker
{
  /**
   * @param dtde the drop event (gives the component and the point)
   * @param view the view the operations act on
   * @param processor the processor holding the supported operations
   * @param cleanup run once the menu is closed or cannot be shown
   */
  public DropMenuInvoker(DropTargetDropEvent dtde, XmlView view,
                         OperationProcessor processor, Runnable cleanup)
  {
    // The component and point are read now, so the menu still has them after the caller has
    // cleaned up its drop state.
    _component = dtde.getDropTargetContext().getComponent();
    // A copy, so the menu position stays fixed whatever later happens to the event's point.
    _location = new Point(dtde.getLocation());
    _view = view;
    _processor = processor;
    _cleanup = cleanup;
  }

  /**
   * Shows the menu; returns at once.  If there is no operation to offer,
   * or the component is not showing, only runs the cleanup.
   */
  public void invoke()
  {
    List<Action> actions = _createActions();
    // JPopupMenu.show needs its invoker on screen, so a hidden component only gets the cleanup. No
    // actions also means only the cleanup runs.
    if (actions.isEmpty() || _component == null || !_component.isShowing())
    {
      _runCleanup();
      return;
    }

    JPopupMenu menu = new JPopupMenu();
    for (Action action : actions)
      _addToMenu(menu, action);

    menu.addPopupMenuListener(new PopupMenuListener()
    {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e)
      {
      }

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
      {
        // the chosen item's action runs after the menu is hidden
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            _runCleanup();
          }
        });
      }

      // Nothing to do: a cancelled menu is also hidden, so popupMenuWillBecomeInvisible still runs
      // the cleanup.
      public void popupMenuCanceled(PopupMenuEvent e)
      {
      }
    });

    menu.show(_component, _location.x, _location.y);
  }

  private List<Action> _createActions()
  {
    List<Action> actions = new ArrayList<Action>();
    // The actions are built under the read lock. If listing fails, the actions made so far are
    // kept, and with none invoke only runs the cleanup.
    _view.acquireReadLock();
    try
    {
      for (Iterator itor = _processor.getSupportedOperations(); itor.hasNext();)
      {
        Operation op = (Operation)itor.next();
        Action action =
          op.createAsAction(_view, _processor.getListOfDataAndPositions(op));
        // An operation that gives no action is left out of the menu.
        if (action != null)
          actions.add(action);
      }
    }
    catch (RuntimeException e)
    {
      _LOGGER.log(Level.WARNING, "cannot list the drop operations", e);
    }
    finally
    {
      _view.releaseReadLock();
    }
    return actions;
  }

  // A grouping action becomes a submenu of its children
  private static void _addToMenu(Container menu, Action action)
  {
    Component item;
    if (action instanceof GroupingAction)
    {
      JMenu subMenu = new JMenu(action);
      Iterator itor = ((GroupingAction)action).getChildIterator();
      while (itor.hasNext())
        _addToMenu(subMenu, (Action)itor.next());
      item = subMenu;
    }
    else
    {
      item = UIUtils.createMenuItem(action);
    }
    menu.add(item);
  }

  private void _runCleanup()
  {
    if (_cleanup != null)
    {
      // The field is cleared before the run, so the cleanup runs at most once, even if the cleanup
      // itself ends up here again.
      Runnable cleanup = _cleanup;
      _cleanup = null;
      cleanup.run();
    }
  }

  private final Component _component;
  private final Point _location;
  private final XmlView _view;
  private final OperationProcessor _processor;
  private Runnable _cleanup;

  private static final Logger _LOGGER =
    Logger.getLogger(DropMenuInvoker.class.getName());
}
