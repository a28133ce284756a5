package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyEditor;
import java.beans.VetoableChangeListener;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.base.xmlComponent.AbstractXmlPropertyEditorFactoryDecorator;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.util.ContextualActionProvider2;
import oracle.javatools.icons.OracleIcons;

/**
 * Class provides interactive actions available for nodes in 
 * an {@link XmlComponent}. The action that edits again the value of a
 * node which has a custom property editor is provided via this class.
 */
public class XmlCustomEditorActionProvider extends
        AbstractXmlContextualActionProvider
{

    public XmlCustomEditorActionProvider() 
    {
        super();
    }

    /**
     * Get any actions that should be associated with this component.
     * <p>
     * The <tt>get</tt>....Context() routines provide context information
     * on the selected nodes and current context.
     * <p>
     * 
     * @param param - parameters describing the current context.
     * @return List of actions - an empty list is returned if no actions 
     * apply.
     */
    public List<? extends Action> getContextualActions(
            ContextualActionProvider2.Param param) 
    {
        if (null != getContextualActionContext())
        {
            XmlComponentWrapper wrapper = 
                getContextualActionContext().getXmlComponentWrapper();
            
            if (wrapper.getXmlComponentModel().isReadOnly())
            {
                return Collections.emptyList();
            }
            
            XmlKey   key  = param.getKey();

            if (key != null)
            {
                Action action = createXmlPropertyEditorAction(param);
                if (action != null)
                {
                    // Let the action know what editor and node it is acting on now
                    XmlContextualActionContext.updateContextIn(action,
                            getContextualActionContext());
                    return Collections.singletonList(action);
                }
            }
        }
        return Collections.emptyList();
    }


    /**
     * Factory Method to create an instance of the XML property editor action.
     * The action is only created if the property editor provides a custom
     * editor implementation.
     * 
     * @param param
     * @return the action, or null if no custom editor is supported
     */
    public XmlPropertyEditorAction createXmlPropertyEditorAction(
            ContextualActionProvider2.Param param)
    {
        XmlPropertyEditorAction action = null;
        
        // If this component has a property editor, then check if it
        // provides a custom editor.
        boolean supportsCustomEditor =
            ((PropertyEditor)getContextualActionContext().getXmlComponentWrapper()
                    .getPropertyEditor()).supportsCustomEditor();
        
        if (supportsCustomEditor) 
        {
            XmlGui gui = getContextualActionContext().getXmlComponentWrapper()
                    .getXmlComponentModel().getXmlGui();

            action = 
                new XmlPropertyEditorAction(
                        gui.getTranslatedString("EDIT_ACTION_NAME"),
                        gui.getTranslatedString("EDIT_DIALOG_TITLE"), param);
        }
        if (action != null) 
        {
            action.putValue(
                "show-in-xmlcomponent",
                Boolean.TRUE);
            action.putValue(
                "show-in-pi",
                Boolean.FALSE);
            action.putValue(
                "show-in-context-menu",
                Boolean.FALSE);
            action.putValue(
                "show-in-context-menu-even-when-inline-editing-disabled",
                Boolean.FALSE);
        }
        
        return action;
    }

    public class XmlPropertyEditorAction extends AbstractAction 
    {
        protected XmlPropertyEditorAction(
                String   name, 
                String   dialogTitle, 
                ContextualActionProvider2.Param param)
        {
            super(name, OracleIcons.getIcon("lov.png"));
            _dialogTitle = dialogTitle;
            String longDesc = FastMessageFormat.formatMessage(_dialogTitle,
                getContextualActionContext().getXmlComponentWrapper()
                .getXmlComponentModel().getXmlKey().getLocalName());

            putValue(Action.LONG_DESCRIPTION, longDesc);
        }

        /**
         * Bring up the Custom Property Editor and update the property value.
         * 
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(
                ActionEvent actionEvent)
        {
            XmlContextualActionContext actionContext =
                XmlContextualActionContext.contextFrom(this);

            XmlComponentWrapper xmlComponentWrapper =
                actionContext.getXmlComponentWrapper();

            if (xmlComponentWrapper != null)
            {
                // Is the editor a table cell editor?
                Object tableCellEditor = actionContext.getXmlTableCellEditor();
                
                if (tableCellEditor != null && 
                    tableCellEditor instanceof XmlTableCellEditor)
                {
                    ((XmlTableCellEditor)tableCellEditor).
                        setIsActiveCustomEditor(true);
                }
                
                // Copy value from XML Component into "temporary" property
                // value holder.
                XmlComponentPropertyEditor propertyEditor =
                    xmlComponentWrapper.getPropertyEditor();

                propertyEditor.updatePropertyValueFromXmlComponent();
                
                Component customEditor =
                    ((PropertyEditor)propertyEditor).getCustomEditor();
                
                String customEditorDialogTitle = FastMessageFormat.formatMessage(_dialogTitle, 
                    xmlComponentWrapper.getXmlComponentModel().getXmlKey().getLocalName());
                     
                // Show the dialog.
                // Derive the option for showing the Help Button from the
                // Help ID.
                int dialogOptions = 7;
                
                String helpId = HelpUtils.getHelpID(customEditor);
                
                if ((helpId == null) || (helpId.equals(HelpUtils.getDefaultHelpID())))
                {
                    dialogOptions = EDIT_DIALOG_BUTTON_MASK;
                }
                
                JEWTDialog dialog = 
                    JEWTDialog.createDialog(
                        null, customEditorDialogTitle, dialogOptions);
                
                dialog.setContent(customEditor);
                dialog.setResizable(true);
                
                if (customEditor instanceof VetoableChangeListener)
                {
                    dialog.addVetoableChangeListener(
                        (VetoableChangeListener)customEditor);
                }

                //  This ensures that changes made to the underlying XML by the customEditor
                //  do not cause the customEditor to close.
                if (propertyEditor instanceof AbstractXmlPropertyEditorFactoryDecorator)
                {
                    ((AbstractXmlPropertyEditorFactoryDecorator)propertyEditor).setSuppressUpdatingXmlComponent(true);
                }
                boolean result = dialog.runDialog();
                if (propertyEditor instanceof AbstractXmlPropertyEditorFactoryDecorator)
                {
                    ((AbstractXmlPropertyEditorFactoryDecorator)propertyEditor).setSuppressUpdatingXmlComponent(false);
                }
                if (result)
                {
                    Object theValue = ((PropertyEditor)propertyEditor).getValue();
                    
                    if (theValue != null)
                    {
                        xmlComponentWrapper.setXmlComponentValue(
                            theValue.toString());
                    }
                    else
                    {
                        xmlComponentWrapper.setXmlComponentValue(EMPTY_STRING);
                    }
                    // Propagate value in Property Editor
                    // into XML Component.
                    propertyEditor.updateXmlComponentFromPropertyValue();
                    
                    // If the custom editor is displayed in a JTable
                    // cell, we must commit the edit.
                    // Otherwise, the value of the node is updated.
                    if (tableCellEditor == null)
                    {
                        xmlComponentWrapper.updateModelFromXmlComponent();
                    }
                    else
                    {
                        // We are in a JTable cell and we must update the
                        // JTable model ourselves explicitly as we swallow
                        // the cell edit on return key.
                        // So, folks use the edit dialog to alter the node.
                        
                        if (tableCellEditor instanceof XmlTableCellEditor)
                        {
                            ((XmlTableCellEditor)tableCellEditor).
                                getXmlTextComponent().
                                    setText(xmlComponentWrapper.getXmlComponentValue());
                            
                            ((XmlTableCellEditor)tableCellEditor).
                                stopCellEditing();
                        }
                    }
                }
                
                if (tableCellEditor != null && 
                    tableCellEditor instanceof XmlTableCellEditor)
                {
                    ((XmlTableCellEditor)tableCellEditor).
                        setIsActiveCustomEditor(false);
                }
                dialog.dispose();
            }
        }

        private String _dialogTitle;    

        private static final int           EDIT_DIALOG_BUTTON_MASK = 3;
        private static final String        EMPTY_STRING = "";

    }

}
