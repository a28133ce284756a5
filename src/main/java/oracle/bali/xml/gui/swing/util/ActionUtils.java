package oracle.bali.xml.gui.swing.util;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.bali.xml.gui.XmlGui;

/**
 * Handy utility functions for dealing with action objects.
 */
public class ActionUtils {
    /**
     * Binds each command's accelerator in the component's focused-window input map to that action.
     * Commands without an action are skipped, and the binding uses the action's own
     * ACTION_COMMAND_KEY, not the name passed in.
     */
    public static void addInputMappings(JComponent component, 
        String[] commands, XmlGui gui) {
        // Add input map entries for common commands - so normal input will
        // get handled.
        InputMap inputMap = component.getInputMap();
        ActionMap actionMap = component.getActionMap();

        // Map each action's accelerator key to its command.
        for (int i = 0; i < commands.length; ++i) {
            Action currAction = gui.getAction(commands[i]);
            if (currAction != null) {
                String command = (String)
                    currAction.getValue(Action.ACTION_COMMAND_KEY);
                KeyStroke inputKey = (KeyStroke)
                    currAction.getValue(Action.ACCELERATOR_KEY);
                inputMap.put(inputKey, command);
                actionMap.put(command, currAction);
            }
        }
    }

    // Do not allow instances.
    private ActionUtils() {
    }
}
