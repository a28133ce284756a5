package oracle.bali.xml.gui.swing.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.javatools.dialogs.MessageDialog;

import org.w3c.dom.Element;

/**
 * Common superclass for actions that add new attributes to elements.
 * These actions display a dialog and perform an add attribute transaction if
 * the user consents.
 */
public abstract class AbstractAddAttributeAction extends AbstractAction {
    /**
     * Creates a new add attribute action.
     * @param context the context.
     * @param key the key that was used to resolve the valid options.
     * @param element the element to which the user wishes to add an attribute.
     */
    public AbstractAddAttributeAction(XmlContext context, XmlKey key, Element element) {
        _context = context;
        _key = key;
        _element = element;

        // Translate the action name.
        String attributeName = getContext().getTranslatedString("ADDATTRIBUTE.NAME");
        // The same translated string supplies both the label, with its mnemonic marker stripped,
        // and the mnemonic key, so the two stay in step when the translation changes.
        putValue(NAME, StringUtils.stripMnemonic(attributeName));
        putValue(MNEMONIC_KEY, StringUtils.getMnemonicKeyCode(attributeName));

        setEnabled(true);
    }

    // Realized ActionListener method.
    public final void actionPerformed(ActionEvent e) {
        // OK and Cancel buttons.
        final int DIALOG_BUTTONS = 3;

        // OK/Cancel, plus Help when a help id is available.
        int buttonMask = DIALOG_BUTTONS;
        String helpID = getHelpID();
        if (helpID != null) {
            buttonMask |= 4;
        }

        String title = getContext().getTranslatedString("ADDATTRIBUTE.TITLE");
        final JEWTDialog dialog =
            JEWTDialog.createDialog(getParentFrame(), title, buttonMask);
        dialog.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent pce) throws PropertyVetoException {
                // Validation runs only when the dialog is closing with a true new value; every
                // other property change passes through unvetoed.
                if ("closed".equals(pce.getPropertyName()) && Boolean.TRUE.equals(pce.getNewValue())) {
                    try {
                        validateContent();
                    }
                    catch(Exception x) {
                        // Any exception from validateContent is shown over the dialog, then the
                        // veto keeps the dialog open so the user can correct the entry.
                        MessageDialog.error(dialog, x.getLocalizedMessage(),
                            getContext().getTranslatedString("ERROR_DIALOG_TITLE"), null);
                        throw new PropertyVetoException(x.getLocalizedMessage(), pce);
                    }
                }
            }
        });
        dialog.setContent(createContent());
        // The cast requires createContent to return a JComponent; the help id is attached to the
        // content rather than to the dialog.
        HelpUtils.setHelpID((JComponent)dialog.getContent(), helpID);

        // The getters are read only when runDialog reports that the dialog was accepted.
        if (dialog.runDialog()) {
            // Perform the transaction for the add attribute.
            addAttribute(getNamespace(), getPrefix(), getLocalName(), getValue());
        }
    }

    /**
     * Returns the contents of the dialog that this action will display.
     * @return the content of the dialog to be displayed.
     */
    protected abstract Component createContent();

    /**
     * Returns the namespace of the attribute to be added.  Called after
     * content has been created.
     * @return the namespace of the attribute to be added.
     */
    protected abstract String getNamespace();

    /**
     * Returns the prefix of the attribute to be added.  Called after content
     * has been created.
     * @return the prefix of the attribute to be added; may be null.
     */
    protected abstract String getPrefix();

    /**
     * Returns the local name of the attribute to be added.  Called after
     * content has been created.
     * @return the local name of the attribute to be added.
     */
    protected abstract String getLocalName();

    /**
     * Returns the value of the attribute to be added.  Called after content
     * has been created.
     * @return the value of the attribute to be added.
     */
    protected abstract String getValue();

    /**
     * Validates the content of the dialog; this method must be implemented
     * by subclasses because they must have knowledge of how to validate
     * the content.  If the content is invalid an exception is thrown
     * containing an error message describing the condition.
     */
    protected abstract void validateContent() throws Exception;

    /**
     * Returns the topic id for the Oracle Help that documents this action.
     * @return the topic id for context-sensitive help.
     */
    protected String getHelpID() {
        return null;
    }

    /**
     * Returns the parent frame being used for the dialog from this action.
     * Subclasses may override this method to use an instance of a better
     * parent frame.
     * @return the parent frame being used for the dialog for this action.
     */
    protected Component getParentFrame() {
        // Unless overridden, this requires the context to be a SwingXmlContext; any other context
        // fails the cast.
        return ((SwingXmlContext)getContext()).getRootDocumentUIComponent();
    }

    /**
     * Adds an attribute to the specified element in a {@link FixedNameTransactionTask}.
     * @param namespace the target namespace for the resulting attribute.
     * @param prefix the preferred prefix for the resulting attribute's
     * namespace.
     * @param localName the local name for the resulting attribute.
     * @param origValue the initial value for the new attribute.
     */
    protected final void addAttribute(String namespace, String prefix, String localName,
            String origValue) {
        final String value;

        // Set up the value for the attribute.
        if (origValue == null) {
            value = "";
        } else {
            value = origValue;
        }

        // generate the transaction name.
        String format = getContext().getTranslatedString("ADDATTRIBUTE.TRANS_NAME");
        FastMessageFormat fmf = new FastMessageFormat(format);
        // The local name fills the translated pattern, so the transaction is labelled with the
        // attribute being added.
        String txnName = fmf.format(localName);

        // The task captures the parameters and the normalized value; the element itself is read
        // through getElement when the task runs.
        FixedNameTransactionTask task =
            new FixedNameTransactionTask(txnName) {
                protected void performTask(AbstractModel model) throws XmlCommitException {
                    // add the attribute
                    if ((prefix == null) || "".equals(prefix)) {
                        DomUtils.setAttribute(getElement(), namespace, localName, value);
                    } else {
                        DomUtils.setAttribute(getElement(), namespace, localName, value,
                                              prefix);
                    }
                }
            };
        // Run the task.
        task.run(getContext().getModel());
    }

    /**
     * Returns the context in which this action operates.
     * @return the context this action operates within.
     */
    protected final XmlContext getContext() {
        return _context;
    }

    /**
     * Returns the key used to resolve the options for this menu.
     * @return the key used to resolve the valid options in this menu.
     */
    protected final XmlKey getKey() {
        return _key;
    }

    /**
     * Returns the element for which the user has choosen to add an attribute.
     * @return the element for which the user has choosen to add an attribute.
     */
    protected final Element getElement() {
        return _element;
    }

    private XmlContext _context;
    private XmlKey _key;
    private Element _element;
}
