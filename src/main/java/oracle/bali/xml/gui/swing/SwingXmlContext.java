package oracle.bali.xml.gui.swing;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.GuiEventProcessor;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.BaseNodeCreatorGui;
import oracle.bali.xml.gui.base.BaseNodeCustomizerGui;
import oracle.bali.xml.gui.swing.action.ConvertContextualActionProvider;
import oracle.bali.xml.gui.swing.action.PasteSpecialAction;
import oracle.bali.xml.gui.swing.action.SurroundAction;
import oracle.bali.xml.gui.swing.operation.SwingXmlContextOperationFactory;
import oracle.bali.xml.gui.swing.util.InsertionMenuGenerator;
import oracle.bali.xml.gui.swing.util.SwingGuiEventProcessor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.resource.PaternalResourceBundle;
import oracle.bali.xml.share.clipboard.AWTClipboardManager;
import oracle.bali.xml.share.clipboard.ClipboardManager;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * XmlContext customizations for swing.
 */
public abstract class SwingXmlContext extends GuiXmlContext
{
  /**
   * Override polymorphic method to return the swing component corresponding to
   * the entire GUI.
   * <p/>
   * For simple applications with only a single XmlViewer, this might be the
   * entire frame/window.  For more complex XML tools, it might be the pane
   * holding a collection of related "document" editors or other tools.  It is
   * available through the XmlContext so that helper classes can parent errors
   * and dialogs within the correct window/panel.
   *
   * @return the base Component within which the GUI resides
   */
  public abstract Component getRootDocumentUIComponent();

  /**
   * Something went wrong.  Perhaps there's something helpful to show the user.
   * <p/>
   * An exception dialog is shown when a Throwable is given, otherwise an
   * error message dialog.
   * @param message a message describing what went wrong.
   * @param title   title for the Dialog, or <code>null</code>.  If the
   *                parameter is null, the value of
   *                <code>getErrorTitle()</code> will be used.
   * @param t       the underlying cause.  Parameter may be <code>null</code>.
   * @param parent  A UI Component to use as the parent of the error display,
   *                or <code>null</code>.  If <code>parent</code> is not
   *                provided or null, the value of
   *                <code>getRootDocumentUIComponent()</code> will be used,
   *                which itself may be null if there is no root component defined.
   */
  public void showErrorMessage(final String    message,
                               final String    title,
                               final Throwable t,
                               final Component parent)
  {
    // Parent and title fallbacks are resolved on the calling thread before the dialog is queued;
    // the parent may still be null when there is no root component.
    final Component dialogParent = (parent != null) ? parent : getRootDocumentUIComponent();
    final String dialogTitle     = (title != null) ? title : getErrorTitle();
    Runnable runner = new Runnable()
    {
      public void run()
      {
        // With a throwable the exception dialog is used, otherwise a plain error message.
        if (t != null)
        {
          // in this case, we have an underlying throwable.  Use special
          // showExceptionDialog method to get much better details than regular
          // dialog can display.
          ExceptionDialog.showExceptionDialog(
            dialogParent, t, dialogTitle, message, null);
        }
        else
        {
          // no underlying exception or additional information.  Just show the
          // message as-is.
          JOptionPane.showMessageDialog(dialogParent, message, dialogTitle,
                                        JOptionPane.ERROR_MESSAGE);
        }
      }
    };
    // since this can be called from various threads, we need to ensure that
    // the AWT event dispatch thread is used to do anything gui-related.
    SwingUtilities.invokeLater(runner);
  }
  
  /**
   * Final, and always falls back to the root document component as parent.
   */
  public final void showErrorMessage(
    String    message,
    String    title,
    Throwable t)
  {
    showErrorMessage(message, title, t, null);
  }
  
  public NodeCreator getDefaultNodeCreator(XmlKey key)
  {
    // Returns null when no node creator gui is registered or it is not a BaseNodeCreatorGui.
    XmlGui gui = getGui(XmlUsage.NODE_CREATOR);
    return ((gui instanceof BaseNodeCreatorGui) ?
      ((BaseNodeCreatorGui)gui).getDefaultNodeCreator(key):
      null);
  }
  
  public NodeCustomizer getDefaultNodeCustomizer(XmlKey key)
  {
    // Likewise null unless the node customizer gui is a BaseNodeCustomizerGui.
    XmlGui gui = getGui(XmlUsage.NODE_CUSTOMIZER);
    return ((gui instanceof BaseNodeCustomizerGui) ?
      ((BaseNodeCustomizerGui)gui).getDefaultNodeCustomizer(key) :
      null);
  }
  
  /**
   * override point 
   */
  public void guiReceivedEventHook(XmlGui gui, InputEvent event)
  {
  }

  /**
   * Menu property key requesting automatic mnemonics.
   */
  public static final Object MENU_PROPERTY_REQUEST_AUTO_MNEUMONICS = new String("auto-mneumonics");
  
  /**
   * A null iterator gives an empty menu with no listener; otherwise items are read lazily, on
   * first display.
   */
  public JMenu createMenu(
    String   menuName, 
    Iterator menuItems)
  {
    JMenu menu = new JMenu(menuName);
    if (menuItems != null)
    {
      // The iterator is consumed once, so it must not be shared with another menu.
      _initializeMenu(menu, menuItems);
    }
    return menu;
  }  
  
  /**
   * Override point called after a dynamic menu has been populated.  
   * Menu items may be added to the provided menu but no modifications should be made to the menu's current items
   * or to the menu itself.
   */
  protected void postMenuPopulationHook(JMenu menu)
  {
  }
  
  /**
   * Returns the underlying clipboard manager.
   * @return the clipboard manager
   */
  protected ClipboardManager getUnderlyingClipboardManager()
  {
    return AWTClipboardManager.getClipboardManager();
  }
  
  @Override
  protected ResourceBundle createBundle()
  {
    // The swing bundle is combined with the one from super.createBundle.
    return PaternalResourceBundle.getOrCreateCachedBundle(createBundle("oracle.bali.xml.gui.swing.resource.SwingBundle"), super.createBundle());
  }

  /**
   * The default implementation returns translated text using the "ERROR_DIALOG_TITLE" key.
   */
  protected String getErrorTitle()
  {
    // Used by showErrorMessage whenever it is given a null title.
    return getTranslatedString("ERROR_DIALOG_TITLE");
  }
  
  protected GuiEventProcessor createEventProcesor(XmlGui gui)
  {
    return new SwingGuiEventProcessor(gui);
  }
  
  @Override
  protected void initActions()
  {
    super.initActions();
    // Must follow super.initActions, since the paste-special action wraps the "paste" action
    // registered there.
    addAction(new PasteSpecialAction(getAction("paste")));
    addAction(new SurroundAction());
    registerGlobalContextualActionProvider(new ConvertContextualActionProvider());
  }
  
  @Override
  protected void initOperations()
  { 
    super.initOperations();
    // Registered after the base factories.
    getOperationManager().registerOperationFactory(SwingXmlContextOperationFactory.getInstance());
  }

  protected List getDefaultExtraContextMenus(XmlView view, DomPosition viewPosition)
  {
    // Extra context menus default to the insertion menus for the given position.
    return InsertionMenuGenerator.generateInsertionMenus(view, viewPosition);
  }
    
  /* private methods */

  /**
   * Populates the menu from the items the first time its popup becomes visible.
   */
  private void _initializeMenu(final JMenu menu, final Iterator items)
  {
      JPopupMenu subMenu = menu.getPopupMenu();
      subMenu.addPopupMenuListener(
        new PopupMenuListener()
        {
          // Per-menu flag; items are added only on the first show, and later shows reuse them.
          private boolean _initialized = false;
          public void popupMenuWillBecomeVisible(PopupMenuEvent e)
          {
            if (_initialized)
              return;
            _initialized = true;
            while (items.hasNext())
            {
                Object next = items.next();
                // Items that are neither Actions nor JComponents are skipped silently.
                if (next instanceof Action)
                {
                  menu.add((Action) next);                  
                }
                else if (next instanceof JComponent)
                {
                  menu.add((JComponent)next);                  
                }                 
            }
            // The hook runs once, after the first population.
            postMenuPopulationHook(menu);
          }

          public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
          {
          }

          public void popupMenuCanceled(PopupMenuEvent e)
          {
          }
        });
  }
  
}
