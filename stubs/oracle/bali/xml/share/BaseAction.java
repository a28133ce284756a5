/* Stand-in for oracle.bali.xml.share.BaseAction: a Swing action with name, mnemonic, accelerator and command, forwarding to a listener. */
package oracle.bali.xml.share;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * An action with a name, mnemonic, accelerator and action command; performing
 * it calls the listener with an event whose command is the action command.
 */
public class BaseAction extends AbstractAction
{
  /**
   * Creates the action.
   * @param mnemonic the mnemonic character (0 = none)
   * @param listener the listener called when performed (may be null)
   */
  public BaseAction(String name, char mnemonic, KeyStroke accelerator, String command,
                    ActionListener listener)
  {
    super(name);
    if (mnemonic != 0)
      putValue(Action.MNEMONIC_KEY, Integer.valueOf(KeyStroke.getKeyStroke(Character.toUpperCase(mnemonic), 0).getKeyCode()));
    if (accelerator != null)
      putValue(Action.ACCELERATOR_KEY, accelerator);
    if (command != null)
      putValue(Action.ACTION_COMMAND_KEY, command);
    _listener = listener;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    if (_listener == null)
      return;
    String command = (String) getValue(Action.ACTION_COMMAND_KEY);
    Object source = (e == null) ? this : e.getSource();
    int id = (e == null) ? ActionEvent.ACTION_PERFORMED : e.getID();
    int modifiers = (e == null) ? 0 : e.getModifiers();
    _listener.actionPerformed(new ActionEvent(source, id, command, modifiers));
  }

  private final ActionListener _listener;
}
