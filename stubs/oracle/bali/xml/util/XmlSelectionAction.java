/* Stand-in for oracle.bali.xml.util.XmlSelectionAction: an action on the selection of the context's active model. */
package oracle.bali.xml.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;

/**
 * An action working on the selection of the active model of the context it is
 * registered with ({@link XmlContext#addAction}). Enabled when
 * {@link #isEnabledImpl()} says so; the context re-evaluates it on model changes.
 */
public abstract class XmlSelectionAction extends AbstractAction
{
  /**
   * @param name the display name ('&amp;' marks the mnemonic; "" = named later)
   * @param icon an Icon or null
   * @param command the ACTION_COMMAND_KEY
   * @param requiresSelection true when enabled only with a non-empty selection
   */
  protected XmlSelectionAction(String name, Object icon, String command, boolean requiresSelection)
  {
    if (name != null && name.length() > 0)
      XmlContext.setActionText(this, name);
    if (icon instanceof Icon)
      putValue(Action.SMALL_ICON, icon);
    putValue(Action.ACTION_COMMAND_KEY, command);
    _requiresSelection = requiresSelection;
  }

  /** Binds the action to a context (done by XmlContext.addAction). */
  public void setContext(XmlContext context)
  {
    _context = context;
    updateEnabled();
  }

  /** The context, or null. */
  public XmlContext getContext()
  {
    return _context;
  }

  /** The active model of the context, or null. */
  public AbstractModel getModel()
  {
    return (_context == null) ? null : _context.getActiveAbstractModel();
  }

  /** Sets an action's name ('&amp;' marks the mnemonic). */
  protected static void setActionName(Action action, String name)
  {
    XmlContext.setActionText(action, name);
  }

  @Override
  public boolean isEnabled()
  {
    try
    {
      return isEnabledImpl();
    }
    catch (RuntimeException e)
    {
      return false;
    }
  }

  /** True when the action can run: a model, and a selection when required. */
  protected boolean isEnabledImpl()
  {
    AbstractModel model = getModel();
    if (model == null || model.getDocument() == null)
      return false;
    return !_requiresSelection || !model.getSelection().isEmpty();
  }

  /** Re-evaluates the enabled state, firing "enabled" when it changed. */
  public void updateEnabled()
  {
    boolean now = isEnabled();
    if (now != _lastEnabled)
    {
      boolean old = _lastEnabled;
      _lastEnabled = now;
      firePropertyChange("enabled", Boolean.valueOf(old), Boolean.valueOf(now));
    }
  }

  @Override
  public abstract void actionPerformed(ActionEvent e);

  private final boolean _requiresSelection;
  private XmlContext _context;
  private boolean _lastEnabled = true;
}
