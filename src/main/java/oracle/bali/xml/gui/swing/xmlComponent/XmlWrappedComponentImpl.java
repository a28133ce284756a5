/*
 * Picks the Swing component that an XML component wrapper shows and manages that component's
 * listeners, borders and tool tips. The component is the property editor's XML component when the
 * editor supplies one, and a default component otherwise. getWrappedComponent resolves and caches
 * the component on first use, and setWrappedComponent swaps it, moving the focus tracker from the
 * old component to the new one when the wrapper asks for tracking. Gaining focus tells the model
 * to set its selection, and losing focus pushes the component's value into the model. The
 * highlight methods read validation state from the wrapper's model to set borders and messages,
 * and dispose clears the cache so the component is resolved again later.
 */
package oracle.bali.xml.gui.swing.xmlComponent;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.bali.inspector.editor.EditorFactoryUtils;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentModel;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentPropertyEditor;
import oracle.bali.xml.gui.base.xmlComponent.XmlComponentWrapper;
import oracle.bali.xml.gui.base.xmlComponent.XmlWrappedComponent;
import oracle.bali.xml.metadata.XmlKey;
import oracle.javatools.ui.Borders;
import oracle.javatools.ui.ExtendedTextField;

import org.w3c.dom.Node;

/**
 * Extracts out functionality in XmlComponentWrapper to deal with the "wrapped" component.
 */
public class XmlWrappedComponentImpl implements XmlWrappedComponent {

    /**
     * The wrapper supplies the property editor, the model and the focus-tracking flag; the default
     * component is the fallback used when the editor gives no component. Nothing is resolved or
     * built here.
     */
    public XmlWrappedComponentImpl(XmlComponentWrapper xmlComponentWrapper,
                                   Component defaultWrappedComponent) {
        this._xmlComponentWrapper = xmlComponentWrapper;
        this._defaultWrappedComponent = defaultWrappedComponent;
    }

    /**
     * {@inheritDoc}
     */
    public Component getWrappedComponent() {

        // The component is resolved only on the first call, or on the first call after dispose, so
        // the key listeners below are added once per resolution.
        if (_wrappedComponent == null) {

            XmlComponentPropertyEditor propertyEditor = getPropertyEditor();
            // The instanceof test is false for a null editor, so with no property editor the
            // default component is used.
            if (propertyEditor instanceof XmlComponentPropertyEditor) {
                XmlComponentPropertyEditor xmlPropertyEditor = (XmlComponentPropertyEditor)
                        propertyEditor;

                // Register the wrapper with the property editor so it can supply its component
                xmlPropertyEditor.setXmlComponentWrapper(_xmlComponentWrapper);

                // Registering the wrapper must come before this call, since the editor is asked
                // for its component only after it knows the wrapper.
                Component xmlComponent = xmlPropertyEditor.getXmlComponent();
                if (xmlComponent == null) {
                // setWrappedComponent also installs the focus tracker when the wrapper's
                // addFocusTracker() returns true.
                setWrappedComponent(_defaultWrappedComponent);
                }
                else {
                setWrappedComponent(xmlComponent);
                }
            }
            else {
                setWrappedComponent(_defaultWrappedComponent);
            }

            // Add key listeners to text components so that key events are handled
            // by the XmlComponentWrapper

            if (_wrappedComponent instanceof ExtendedTextField) {
                // ExtendedTextField is tested before the general text component case because it
                // also needs a listener on its larger text area.
                ExtendedTextField extendedTextField = (ExtendedTextField) _wrappedComponent;
                extendedTextField.addKeyListener
                        (new XmlTextComponentKeyAdapter(extendedTextField, _xmlComponentWrapper));
                // also do it for the larger text area
                JTextArea textArea = extendedTextField.getLargerTextArea();
                // Each adapter is bound to its own text component, so key events from the larger
                // area are reported with that area rather than the field.
                textArea.addKeyListener
                        (new XmlTextComponentKeyAdapter(textArea, _xmlComponentWrapper));
            }
            else if (_wrappedComponent instanceof JTextComponent) {
                JTextComponent textComponent = (JTextComponent) _wrappedComponent;
                textComponent.addKeyListener
                        (new XmlTextComponentKeyAdapter(textComponent, _xmlComponentWrapper));
            }
        }

        // Null only when the chosen source, the editor's component or the default, is itself null.
        return _wrappedComponent;
    }

    /**
     * The focus tracker is detached only if one was installed. The cached component is cleared in
     * every case, so the next getWrappedComponent call resolves the component again.
     */
    public void dispose() {
        if (_wrappedComponent != null && _focusTracker != null) {
            _wrappedComponent.removeFocusListener(_focusTracker);
            _focusTracker = null;
            if (_MyFocusDispatcher != null) {
                setFocusDispatcher((JPanel)_wrappedComponent, false);
                _MyFocusDispatcher = null;
              }

        }
        _wrappedComponent = null;
    }

    // Convenience to return the wrapper's property editor
    private XmlComponentPropertyEditor getPropertyEditor() {
        // Not cached: each call asks the wrapper again.
        return _xmlComponentWrapper.getPropertyEditor();
    }

    /**
     * Detaches the tracker from the old component and from the editor's children before replacing
     * it; otherwise the old component would keep pushing its value into the model on focus loss.
     */
    public void setWrappedComponent(Component wrappedComponent) {

        if (_wrappedComponent != null && _focusTracker != null) {
            _wrappedComponent.removeFocusListener(_focusTracker);
            // The instanceof test here acts only as a null check on the editor.
            if (getPropertyEditor() instanceof XmlComponentPropertyEditor) {
                getPropertyEditor().removeChildFocusListener(_focusTracker);
            }
            _focusTracker = null;
            if (_MyFocusDispatcher != null) {
                setFocusDispatcher((JComponent)_wrappedComponent, false);
                _MyFocusDispatcher = null;
              }
        }

        // The field must be assigned before addFocusTracker, which reads it to decide where to
        // attach the listener.
        this._wrappedComponent = wrappedComponent;

        if (_xmlComponentWrapper.addFocusTracker()) {
            addFocusTracker();
        }

    }

    /**
     * {@inheritDoc}
     */
    public void setEnabled(boolean enabled) {

        // May trigger lazy resolution. Text components are also made read-only or editable, so
        // disabling them blocks editing as well as input.
        Component component = getWrappedComponent();
        if (component instanceof JTextComponent) {
            ((JTextComponent) component).setEditable(enabled);
        }
        component.setEnabled(enabled);

        // Update any associated buttons
        XmlContextualActionButton.setEnabled(enabled, component);

    }

    /**
     * {@inheritDoc}
     */
    public void highlightRequiredValue() {

        // Components that are not JComponents get neither the error border nor a tool tip.
        Component component = getWrappedComponent();
        if (component instanceof JComponent) {
            Borders.attachErrorBorder((JComponent) component);

            // Get the required value error message
            String message = createRequiredValueMessage(_xmlComponentWrapper);
            if (message != null) {
                setToolTipText(message);
            }
        }
    }

    /** Create a required attribute or element error message */
    public static String createRequiredValueMessage(XmlComponentWrapper xmlComponentWrapper) {
        // The message is assembled from fixed English fragments. For example, a missing attribute
        // named id on element item gives "Required attribute id missing from element item".
        final String reqAttr1 = "Required attribute ";
        final String reqElem1 = "Required element ";
        final String reqAttr2 = " missing from element ";
        final String reqElem2 = " missing from parent element ";

        // Create the error text
        String message;
        XmlComponentModel xmlComponentModel = xmlComponentWrapper.getXmlComponentModel();
        XmlKey xmlKey = xmlComponentModel.getXmlKey();
        // Only attribute keys use the attribute name and the parent element's local name; every
        // other node type is treated as an element and uses the element's QName.
        if (xmlKey.getNodeType() == Node.ATTRIBUTE_NODE) {
            // Get name of parent element for error message
            String parentElementName = xmlComponentWrapper.getXmlComponentModel().getParentAttrNode().getLocalName();
            message = reqAttr1 + xmlKey.getAttributeQName().getName() + reqAttr2 + parentElementName;
        }
        else {
            message = reqElem1 + xmlKey.getElementQName().getName() + reqElem2;
        }

        return message;
    }

    /**
     * {@inheritDoc}
     */
    public void highlightErrorOrWarning() {
        // An error takes precedence over a warning. Only when the model reports neither is the
        // normal border restored and the tool tip cleared.
        Component component = getWrappedComponent();
        XmlComponentModel xmlComponentModel = _xmlComponentWrapper.getXmlComponentModel();

        if (xmlComponentModel.modelValueContainsError()) {
            if (component instanceof JComponent) {
                Borders.attachErrorBorder((JComponent) component);

                // Get the validation error message
                String message = xmlComponentModel.getCurrentErrorMessage();
                if (message != null) {
                    setToolTipText(message);
                }
            }
        }
        else if (xmlComponentModel.modelValueContainsWarning()) {
            if (component instanceof JComponent) {
                Borders.attachWarningBorder((JComponent) component);

                // Get the validation warning message
                String message = xmlComponentModel.getCurrentWarningMessage();
                if (message != null) {
                    setToolTipText(message);
                }
            }
        }
        else {
            // Make sure error and warning borders are gone
            if (component instanceof JComponent) {
                Borders.restoreBorder((JComponent) component);
                // Passing null removes any tool tip left by an earlier error or warning.
                setToolTipText(null);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void highlightInvalidXmlComponentValue(boolean validXmlComponentValue,
                                                  String errorMessage, String xmlComponentValue) {
        // An invalid value first shows a modal dialog, then sets the border and tool tip. A null
        // errorMessage still shows the dialog with fallback text but leaves the tool tip
        // unchanged.
        Component component = getWrappedComponent();
        if (!validXmlComponentValue) {
            showErrorMessage(component, errorMessage, xmlComponentValue);

            if (component instanceof JComponent) {
                Borders.attachErrorBorder((JComponent) component);

                // Get the validation error message
                if (errorMessage != null) {
                    setToolTipText(errorMessage);
                }
            }
        }
        else {
            // Make sure error border is gone
            if (component instanceof JComponent) {
                Borders.restoreBorder((JComponent) component);
                setToolTipText(null);
            }
        }
    }

    /**
     * Displays the XmlComponentWrapper error message dialog.
     *
     * @param component    the component
     * @param errorMessage the error message - may be null
     * @param xmlComponentValue the invalid value as text
     */
    public void showErrorMessage(Component component, String errorMessage, String xmlComponentValue) {
        final String XML_COMPONENT_ERROR = "XMLCOMPONENTERROR";
        // The dialog title is a translated string looked up by key through the model's GUI.
        String title = _xmlComponentWrapper.getXmlComponentModel().getXmlGui().getTranslatedString(XML_COMPONENT_ERROR);

        // windowForComponent returns null when the component has no window ancestor; the component
        // itself then serves as the dialog parent.
        Component dialogParent = SwingUtilities.windowForComponent(component);
        if (dialogParent == null) {
            dialogParent = component;
        }

        if (errorMessage != null) {
            JOptionPane.showMessageDialog(dialogParent, errorMessage, title, JOptionPane.ERROR_MESSAGE);
        }
        else {
            // For example, the value abc is shown as: Invalid value: 'abc'.
            String message = "Invalid value: '" + xmlComponentValue + "'";
            JOptionPane.showMessageDialog(dialogParent, message, title, JOptionPane.ERROR_MESSAGE);
        }
    }

        /**
     * {@inheritDoc}
     */
    public void showExceptionErrorMessage(Exception ex) {
        Component component =  getWrappedComponent();
        // The dialog is shown through EditorFactoryUtils with the wrapper's current value, and the
        // exception's localized message becomes the tool tip.
        EditorFactoryUtils.showErrorMessage(component, ex, _xmlComponentWrapper.getXmlComponentValue());

        if (component instanceof JComponent) {
            Borders.attachErrorBorder((JComponent) component);

            // Get the validation error message
            String message = ex.getLocalizedMessage();
            if (message != null) {
                setToolTipText(message);
            }
        }

    }

    /**
     * Any component other than a TextAreaPanel is cast to JComponent. Every caller in this class
     * checks for JComponent before calling, which keeps this cast valid.
     */
    public void setToolTipText(String message) {

        Component component = getWrappedComponent();
        if (component instanceof XmlTextAreaEditor.TextAreaPanel) {
            XmlTextAreaEditor.TextAreaPanel textAreaPanel = (XmlTextAreaEditor.TextAreaPanel)component;
            textAreaPanel.setToolTipText(message);
        } else {
            ((JComponent)component).setToolTipText(message);
        }
    }




    // Adds a FocusTracker so that the XmlComponentModel will be notified of
    // focus events on the wrapped component
    private void addFocusTracker() {

        // If there is no wrapped component, don't do anything
        if (_wrappedComponent == null) {
            // With no component no tracker is created, so _focusTracker stays null and later
            // removal steps are skipped.
            return;
        }

        _focusTracker = new FocusTracker();
        // An editable combo box takes focus in its editor component rather than in the box itself,
        // so the tracker is attached there.
        if (_wrappedComponent instanceof JComboBox && ((JComboBox) _wrappedComponent).isEditable()) {
            ((JComboBox) _wrappedComponent).getEditor().getEditorComponent().addFocusListener(_focusTracker);
        }
        else {
            _wrappedComponent.addFocusListener(_focusTracker);
        }

        // Also add to any children of the wrapped component, if this is an XmlComponentPropertyEditor
        if (getPropertyEditor() instanceof XmlComponentPropertyEditor) {
            // Child listeners let focus changes inside a composite editor component reach the
            // model as well.
            getPropertyEditor().addChildFocusListener(_focusTracker);
        }
    }

    /**
     * Walks the component tree depth first. A JComponent child with more than one child is
     * descended into; any other JComponent child gets the shared dispatcher added or removed.
     * Non-JComponent children are skipped, and the dispatcher is created on the first child that
     * needs it, with the wrapped component as its root.
     */
    private void setFocusDispatcher(JComponent parentJComponent, boolean add) {


        for (int i = 0; i < parentJComponent.getComponentCount(); i++) {
            if (parentJComponent.getComponent(i) instanceof JComponent) {
                JComponent childComponent = (JComponent) parentJComponent.getComponent(i);
                if (childComponent.getComponentCount() > 1) {
                    setFocusDispatcher(childComponent, add);
                }   else {
                    if (_MyFocusDispatcher == null) {
                        _MyFocusDispatcher = new MyFocusDispatcher((JComponent)_wrappedComponent);
                    }
                    if (add) {
                        childComponent.addFocusListener(_MyFocusDispatcher);
                    } else {
                        childComponent.removeFocusListener(_MyFocusDispatcher);
                    }
                }
            }
        }
    }


    /**
     * Relays focus events from descendants to every focus listener registered on the root
     * component, so listeners on the root see focus changes that happen inside it.
     */
    private class MyFocusDispatcher implements FocusListener{

        private JComponent _rootJComponent;

        MyFocusDispatcher(JComponent rootJComponent) {
            _rootJComponent = rootJComponent;
        }

        public void focusGained(FocusEvent ev) {

            Component gainedFrom = ev.getComponent();
            Component lostFrom = ev.getOppositeComponent();
            if (gainedFrom == null && _rootJComponent.isAncestorOf(gainedFrom)) {
                // Skip focus gained with no source inside the root component
                return;
            }
            FocusListener[] focusListenerArray = _rootJComponent.getFocusListeners();

            for (FocusListener focusListener : focusListenerArray) {
                focusListener.focusGained(ev);
            }
        }

        public void focusLost(FocusEvent ev) {

            Component lostFrom = ev.getComponent();
            Component gainedFrom = ev.getOppositeComponent();
            // isAncestorOf returns false for null, so focus moving outside the application is
            // forwarded. Focus moving to another component inside the root is dropped, so root
            // listeners see a loss only when focus leaves the root.
            if (_rootJComponent.isAncestorOf(gainedFrom)) {
                return;
            }
            FocusListener[] focusListenerArray = _rootJComponent.getFocusListeners();

            for (FocusListener focusListener : focusListenerArray) {
                focusListener.focusLost(ev);
            }
        }
    }

    /**
     * Links focus on the wrapped component to the model. It reads _wrappedComponent when each
     * event fires, so it always acts on the current component.
     */
    private class FocusTracker implements FocusListener {

        public FocusTracker() {
        }

        public void focusGained(FocusEvent e) {
            XmlComponentWrapper xmlComponentWrapper = _xmlComponentWrapper;
            // Gaining focus only updates the model's selection; no value is written.
            xmlComponentWrapper.getXmlComponentModel().setSelection();
        }

        public void focusLost(FocusEvent e) {

            // Skip the update for combo boxes and toggle buttons
            if (!(_wrappedComponent instanceof JComboBox) && !(_wrappedComponent instanceof JToggleButton)) {

                // Updates the XmlComponentModel's value directly from the component,
                // if necessary
                XmlComponentWrapper xmlComponentWrapper = _xmlComponentWrapper;
                // Combo boxes and toggle buttons are excluded by the check above; every other
                // component has its value pushed into the model on each focus loss.
                xmlComponentWrapper.updateModelFromXmlComponent();
            }
        }
    }

    /**
     * Null until the first getWrappedComponent call, and again after dispose.
     */
    private Component _wrappedComponent;
    private XmlComponentWrapper _xmlComponentWrapper;
    private Component _defaultWrappedComponent;
    /**
     * Non-null only while a tracker is attached to the current component.
     */
    private FocusTracker _focusTracker;
    /**
     * Created on demand by setFocusDispatcher and shared by every child that gets it as a
     * listener.
     */
    private MyFocusDispatcher _MyFocusDispatcher;

}
