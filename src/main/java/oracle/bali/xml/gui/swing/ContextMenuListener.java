package oracle.bali.xml.gui.swing;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlView;

/**
 * MouseListener that populates a context menu when the popup trigger is released and then displays it.
 * <p>
 * View specific context menu items are inserted ahead of the "clear" action.
 */
public class ContextMenuListener extends MouseAdapter
{
  /**
   * The popup is shown relative to owner; the gui supplies both the context actions and the view
   * whose extra menus are inserted.
   */
  public ContextMenuListener(Component owner,
                             XmlGui     xmlGuiForMenu)
  {
    super();
    _owner = owner;
    _gui   = xmlGuiForMenu;
  }

  public void mouseReleased(MouseEvent e)
  {
    // display context menu if we are on a "popup" trigger
    JPopupMenu contextMenu = new JPopupMenu();
    // Only release events are checked, so on a platform whose popup trigger comes with the press
    // no menu opens from this listener. A fresh menu is built on every trigger.
    if (e.isPopupTrigger())
    {
      Collection actions = _gui.getContextActions();
      Iterator   iter = actions.iterator();
      // add all context actions to the menu, plus commands specific to the view
      while (iter.hasNext())
      {
        Action action = (Action)iter.next();
        // insert extra view specific menu items immediately ahead of "Clear"
        Object key = action.getValue(Action.ACTION_COMMAND_KEY);
        // View menus appear only when some action has the "clear" command; with none they never
        // show, and with several they are inserted before each one.
        if (_CLEAR_COMMAND.equals(key))
        {
          XmlView view = _gui.getView();
          List<Component> extraMenus = UIUtils.asComponentList(view.getExtraContextMenus(view.getSelection().getCursorLocation()));
          if (!extraMenus.isEmpty())
          {
            // add separator if other contexts are present
            contextMenu.add(new JPopupMenu.Separator());
            // add extra menus to the menu
            for (Component comp : extraMenus)
              contextMenu.add(comp);
            // add separator before "Clear"
            contextMenu.add(new JPopupMenu.Separator());
          }
        }
        contextMenu.add(UIUtils.createMenuItem(action));
      }
      // Coordinates are in the owner's space; the menu opens 3 pixels right of and below the
      // release point.
      contextMenu.show(_owner, e.getX() + _POPUP_OFFSET_X, e.getY() + _POPUP_OFFSET_Y);
    }
  }

  private final Component _owner;
  private final XmlGui    _gui;
  private static final String _CLEAR_COMMAND = "clear";
  private static final int _POPUP_OFFSET_X  = 3;
  private static final int _POPUP_OFFSET_Y  = 3;

}
