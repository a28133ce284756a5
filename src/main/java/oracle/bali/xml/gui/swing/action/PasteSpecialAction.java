/*
 * Offers every paste-like operation the wrapped paste action supports as a list in a modal dialog,
 * then runs whichever entry the user confirms. The constructor registers as a listener on the
 * paste action, so this action's enabled state follows that action's. On each invocation the
 * action asks the paste action's operation processor for its supported operations, turns each into
 * an action, flattens any grouping actions into leaf entries and shows them through a renderer
 * that prefers each action's flattened name. Failures while building or running the dialog are
 * logged and reported to the user.
 */
package oracle.bali.xml.gui.swing.action;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.action.PasteAction;
import oracle.bali.xml.model.datatransfer.operation.Operation;
import oracle.bali.xml.model.datatransfer.operation.OperationProcessor;
import oracle.bali.xml.share.GroupingAction;

/**
 * Pop up a dialog for choosing between all the suitable paste-like
 * operations against the selection.
 * 
 */
public class PasteSpecialAction
  extends AbstractAction 
  implements PropertyChangeListener
{
  /**
   * The argument must be a PasteAction, or the cast throws; listening first and then syncing makes
   * the initial enabled state match the paste action's.
   */
  public PasteSpecialAction(Action pasteAction)
  {
    _pasteAction = (PasteAction) pasteAction;
    putValue(Action.ACTION_COMMAND_KEY, "paste_special");
    
    _pasteAction.addPropertyChangeListener(this);
    _updateEnabled();
  }

  public void actionPerformed(ActionEvent e)
  {
    // Checks the paste action's own enablement rather than this action's flag, and returns
    // silently when the clipboard holds nothing suitable.
    if (_pasteAction.isEnabledImpl())
    {
      if (_pasteAction.unsuitableClipboardContent())
      {
        return;
      }

      // Any exception, including the IllegalStateException for an empty list, is logged and shown
      // as an error message instead of reaching the caller.
      try
      {
        _showDialog();
      }
      catch (Exception exc)
      {
        _LOGGER.log(Level.WARNING, "Error in paste special", exc);

        SwingXmlContext context = _context();
        String title = context.getTranslatedString("ErrorDuringPasteSpecialTitle");
        String msg = context.getTranslatedString("ErrorDuringPasteSpecial");

        context.showErrorMessage(msg, title, exc);
      }
    }
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    // Only changes to the enabled property are mirrored; other property changes are ignored.
    if ("enabled".equals(evt.getPropertyName()))
    {
      _updateEnabled();
    }
  }

  private void _showDialog()
  {
    OperationProcessor proc = _pasteAction.getOperationProcessor();
    // The list is built before any dialog exists, so an empty result aborts before a window is
    // created.
    ListModel model = _createListModel(proc);

    // We will never show this dialog unless there's something to show
    // in it. If we show it with no values, it's a bug.
    if (model.getSize() == 0)
    {
      throw new IllegalStateException("empty paste special dialog yet enabled! " + proc);
    }

    JList list = new JList(model);
    list.setCellRenderer(new ActionListCellRenderer());

    JPanel content = new JPanel(new BorderLayout());
    content.add(new JScrollPane(list), BorderLayout.CENTER);

    String title = "Paste Special";
    JEWTDialog dialog = new JEWTDialog(WindowUtils.parentFrame(_context().getRootDocumentUIComponent()),
                                       title, 7);
    dialog.setContent(content);

    UIUtils.setupListDoubleClickListener(list, dialog);

    // The chosen action runs only when the dialog is confirmed with a row selected; it receives a
    // new event whose source is this action.
    boolean ok = dialog.runDialog();
    if (ok)
    {
      Action chosen = (Action) list.getSelectedValue();
      if (chosen != null)
      {
        chosen.actionPerformed(new ActionEvent(this, 0, "", 0));
      }
    }

    dialog.dispose();
  }

  private SwingXmlContext _context()
  {
    return (SwingXmlContext) _model().getContext();
  }

  private ListModel _createListModel(OperationProcessor proc)
  {
    DefaultListModel allActions = new DefaultListModel();
    AbstractModel model = _model();

    // Each supported operation is paired with its data and positions; operations whose
    // createAsAction returns null are left out of the list.
    for (Iterator itor = proc.getSupportedOperations(); itor.hasNext();)
    {
      Operation op = (Operation) itor.next();
      
      List dataAndPositionsList = proc.getListOfDataAndPositions(op);      
      Action opAction = op.createAsAction(model, dataAndPositionsList);

      if (opAction != null)
      {
        _addToList(allActions, opAction);
      }
    }

    return allActions;
  }

  private AbstractModel _model()
  {
    return _pasteAction.getModel();
  }

  // Might just append it, or if it's a group append its children by
  // recursive calls to our method.
  private void _addToList(DefaultListModel list, Action action)
  {
    // Recursion flattens nested groups so only leaf actions appear: a group holding A and a group
    // of B and C yields the entries A, B, C, and no group is ever listed.
    if (action instanceof GroupingAction)
    {
      GroupingAction group = (GroupingAction) action;
      Iterator itor = group.getChildIterator();
      while (itor.hasNext())
      {
        Action child = (Action) itor.next();
        _addToList(list, child);
      }
    }
    else
    {
      list.addElement(action);
    }
  }

  private void _updateEnabled()
  {
    setEnabled(_pasteAction.isEnabled());
  }

  private static class ActionListCellRenderer
    extends DefaultListCellRenderer
  {
    /**
     * The superclass call sets colours and default text first; a value that is not an Action keeps
     * that default rendering.
     */
    public Component getListCellRendererComponent(JList list, 
                                                  Object tempValue, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus)
    {
      super.getListCellRendererComponent(list, tempValue, index, isSelected, cellHasFocus);
      
      if ( tempValue instanceof Action )
      {
        Action act = (Action)tempValue;
        // The flattened name is preferred and NAME is the fallback; the mnemonic marker is
        // stripped, and the text stays as set by the superclass when both values are null.
        Object text = act.getValue(Operation.FLATTENED_NAME);
        if(text == null)
        {
          text = act.getValue(Action.NAME);
        }
        
        if(text != null)
        {
          setText(StringUtils.stripMnemonic(text.toString()));
        }

        // The icon is replaced only when SMALL_ICON holds an Icon; any other value leaves the
        // default.
        Object icon = act.getValue(Action.SMALL_ICON);
        if ( icon instanceof Icon )
        {
          setIcon((Icon)icon);
        }
      }
      
      return this;
    }
  }
  
  /**
   * Source of the enabled state, the operation processor and the model used by every dialog this
   * action shows.
   */
  private final PasteAction _pasteAction;

  private static final Logger _LOGGER =
    Logger.getLogger(PasteSpecialAction.class.getName());
}
