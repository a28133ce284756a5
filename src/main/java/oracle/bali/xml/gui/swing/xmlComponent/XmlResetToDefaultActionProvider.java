package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;

import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.ContextualActionProvider2;

/**
 * An {@code XmlContextualActionProvider } that provides an action to allow the describee node to
 * be reset to its default value by clearing it
 *
 */
public class XmlResetToDefaultActionProvider  extends AbstractXmlContextualActionProvider {

  private static final String RESET_TO_DEFAULT_ACTION_NAME = "Reset to Default";
  private static final String EMPTY_STRING = "";

  /**
   * Returns at most one action. The list is empty when there is no context, key, wrapper or
   * wrapped component, or when the control is a check box, required or read-only.
   */
  public List<? extends Action> getContextualActions(ContextualActionProvider2.Param param) {

    if (getContextualActionContext() != null) {
      XmlKey key = param.getKey();
      if (key != null) {

        XmlComponentWrapper xmlComponentWrapper = getContextualActionContext().getXmlComponentWrapper();
        if (xmlComponentWrapper != null) {

          if (xmlComponentWrapper.getXmlWrappedComponent() == null) {
            return Collections.emptyList();
          }

          Component component = xmlComponentWrapper.getXmlWrappedComponent().getWrappedComponent();
          if (component instanceof JCheckBox) {
            return Collections.emptyList();
          }

          // Since Required Values are already highlighted in red, there is no need to provide this action
          if (xmlComponentWrapper.getXmlComponentModel().isRequired()) {
            return Collections.emptyList();
          }

          // Read-only controls cannot be edited, so there is no need to include this action
          if (xmlComponentWrapper.getXmlComponentModel().isReadOnly()) {
            return Collections.emptyList();
          }

          Action resetToDefaultAction = new ResetToDefaultAction(param);

          // Stores the context in the action; actionPerformed reads it back with contextFrom, so
          // this must happen before the action is returned.
          XmlContextualActionContext.updateContextIn(resetToDefaultAction,getContextualActionContext());
          // Shown only inside the XML component, not in the "show-in-pi" location or in context
          // menus.
          resetToDefaultAction.putValue("show-in-xmlcomponent", true);
          resetToDefaultAction.putValue("show-in-pi", false);
          resetToDefaultAction.putValue("show-in-context-menu", false);
          resetToDefaultAction.putValue("show-in-context-menu-even-when-inline-editing-disabled", Boolean.FALSE);
          return Collections.singletonList(resetToDefaultAction);
        }
      }
    }

    return Collections.emptyList();
  }

  private class ResetToDefaultAction extends AbstractAction {

    ResetToDefaultAction(ContextualActionProvider2.Param param) {
      super(RESET_TO_DEFAULT_ACTION_NAME);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {

      // The context comes from the action itself, as stored by getContextualActions.
      XmlContextualActionContext actionContext = XmlContextualActionContext.contextFrom(this);
      XmlComponentWrapper xmlComponentWrapper = actionContext.getXmlComponentWrapper();

      // The control might be being actively edited as a table cell, in which case the
      // cell editor is cleared and committed instead of the component wrapper
      if (actionContext.getXmlTableCellEditor() != null) {
        XmlTableCellEditor xmlTableCellEditor = (XmlTableCellEditor)actionContext.getXmlTableCellEditor();
        // Clears the text before stopping editing so that the empty value is what gets committed.
        xmlTableCellEditor.getXmlTextComponent().setText(EMPTY_STRING);
        xmlTableCellEditor.stopCellEditing();
      } else {
        if (xmlComponentWrapper != null) {
          // The component is cleared first, then the model is updated from the component, which
          // makes the empty value reach the model.
          xmlComponentWrapper.setXmlComponentValue(EMPTY_STRING);
          xmlComponentWrapper.updateModelFromXmlComponent();
        }
      }
    }
  }
}
