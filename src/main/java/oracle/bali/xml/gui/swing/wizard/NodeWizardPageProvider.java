package oracle.bali.xml.gui.swing.wizard;

import java.beans.PropertyChangeListener;

import oracle.bali.ewt.wizard.WelcomeWizardPage;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

/**
 * Subclasses implement this API to deliver page(s) customized
 * for a given XmlKey and a given XML context.
 */
public interface NodeWizardPageProvider
{
    /**
     * Property names passed to PropertyChangeListeners when the next or finish state changes.
     * Listeners match events against these names.
     */
    public static final String PROPERTY_NEXT_ENABLED = "nextEnabled"; // NOTRANS
    public static final String PROPERTY_CAN_FINISH = "canFinish"; // NOTRANS
    
    /**
     * This is invoked when a client instantiates this object
     */
    public void setContext(
        XmlContext context, XmlKey xmlKey, Node node, boolean creation);
    
    /**
     * Override to return a title for the wizard
     */
    public String getWizardTitle();
    
    /**
     * Override to return a welcome page, or null if not one is required.
     */
    public WelcomeWizardPage getWelcomePage();
    
    /**
     * Return true if clients implement an "Finish Page"
     */
    public boolean isFinishPageIncluded();

    /**
     * Returns the number of pages in this wizard.
     */
    public int getWizardPageCount();

    /**
     * Returns the specified page.
     */
    public WizardPage getWizardPage(int pageIndex);
    
    /**
     * Returns the wizard listener
     */
    public WizardListener getWizardListener();
   
    /**
     * Returns the wizard validate listener
     */
    public WizardValidateListener getWizardValidateListener();

    /** 
     * Returns true if the next button on the wizard should be enabled.
     */
    public boolean isNextEnabled();
    
    /** 
     * Returns true if the finish button on the wizard should be enabled.
     */
    public boolean getCanFinish();
    
    /**
     * For advanced clients who need to dispose of the listener
     */
    public void dispose(boolean isModel);
    
    /**
     * Listeners receive PROPERTY_NEXT_ENABLED and PROPERTY_CAN_FINISH changes, each fired only
     * when the value really changes.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);
    public void removePropertyChangeListener(PropertyChangeListener listener);
    
}
