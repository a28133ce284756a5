package oracle.bali.xml.gui.swing.wizard;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.ewt.wizard.WelcomeWizardPage;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.FastMessageFormat;

import org.w3c.dom.Node;

/**
 * Default implementation of NodeWizardPageProvider that subclasses
 * extend to deliver page(s) customized for a given XmlKey and a
 * given XML context.
 * 
 * @see NodeWizardPageProvider
 */
public class NodeWizardPageAdapter
  implements NodeWizardPageProvider, WizardListener, WizardValidateListener
{
    /**
     * Context, key and node stay null until setContext is called.
     */
    public NodeWizardPageAdapter()
    {
    }

    /**
     * Returns the number of pages in this wizard.
     */
    public int getWizardPageCount()
    {
        return 0;
    }

    /**
     * Returns the specified page.
     */
    public WizardPage getWizardPage(int pageIndex)
    {
        return null;
    }
    
    /**
     * Returns the wizard listener
     */
    public WizardListener getWizardListener()
    {
        // The adapter itself is the listener, so subclasses receive wizard events by overriding
        // the callbacks here.
        return this;
    }
   
    /**
     * Returns the wizard validate listener
     */
    public WizardValidateListener getWizardValidateListener()
    {
        return this;
    }

    /** 
     * Returns true if the next button on the wizard should be enabled.
     */
    public boolean isNextEnabled()
    {
        return _nextEnabled;
    }
    
    public boolean getCanFinish()
    {
        return _finishEnabled;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // The support object is created on the first add. Changes fired before any listener exists
        // are dropped.
        if (_support == null)
            _support = new PropertyChangeSupport(this);
        _support.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // Removing a listener before any was added does nothing.
        if (_support != null)
           _support.removePropertyChangeListener(listener);
    }

    /**
     * Override to return a title for the wizard
     */
    public String getWizardTitle()
    {
        // Requires a context, so call setContext first and not after dispose.
        String name = _context.getModel().getXmlMetadataResolver().
            getShortDisplayName(getXmlKey());
        String titleFormatKey = isCreation() ?
            "NODE_WIZARD.CREATE_TITLE_FORMAT" :
            "NODE_WIZARD.TITLE_FORMAT";

        String titleFormat = getContext().getTranslatedString(titleFormatKey);
        return FastMessageFormat.formatMessage(titleFormat, name);
    }

    /**
     * Override to return a welcome page, or null if not one is required.
     */
    public WelcomeWizardPage getWelcomePage()
    {
        return null;
    }
    
    /**
     * Return true if clients implement an "Finish Page"
     */
    public boolean isFinishPageIncluded()
    {
        return false;
    }

    /**
     * This is invoked when a client instantiates this object
     */
    public void setContext(
        XmlContext context, XmlKey xmlKey, Node node, boolean creation)
    {
        _context = context;
        _key = xmlKey;
        _node = node;
        _isCreation = creation;
        
        // Fields are assigned before initializePages because subclasses read them through the
        // getters there.
        initializePages();
    }
    
    /**
     * For advanced clients who need to dispose of the listener
     */
    public void dispose(boolean isModel)
    {
        // Listeners are dropped, so later state changes notify nobody. The next and finish flags
        // keep their values.
        _support = null;
        _context = null;
        _node = null;
        _key = null;
    } 

    /**
     * Allows you to store state for the page(s).  The default
     * implementation does nothing.
     */
    public void wizardApplyState(WizardEvent event)
    {
    }

    /**
     * Called when the Finish button is pressed.  The default
     * implementation does nothing.
     */
    public void wizardFinished(WizardEvent event)
    {
    }
    
    public void wizardCanceled(WizardEvent event)
    {
    }
    
    public void wizardSelectionChanged(WizardEvent event)
    {
    }

    /**
     * Called when the user leaves a page.  This is a callback
     * implementation that allows you to only validate when you
     * are about to leave the page.
     */
    public void wizardValidatePage(WizardEvent event)
    {
    }
    
///////////////////////////////////////////////////////////////////////////////
     
    //
    // Implementation
    
    /**
     * If you need to realize lazily, override this method
     */
    protected void initializePages()
    {
    }

    protected XmlContext getContext()
    {
        return _context;
    }

    protected XmlKey getXmlKey()
    {
        return _key;
    }

    protected Node getNode()
    {
        return _node;
    }

    protected boolean isCreation()
    {
        return _isCreation;
    }
    
    protected void setNextEnabled(boolean nextEnabled)
    {
        // An event fires only on an actual change. The old value is then always the negation of
        // the new one.
        if (_nextEnabled != nextEnabled)
        {
            _nextEnabled = nextEnabled;
            firePropertyChange(NodeWizardPageProvider.PROPERTY_NEXT_ENABLED,
                !nextEnabled, nextEnabled);
        }
    }

    protected void setCanFinish(boolean canFinish)
    {
        if (_finishEnabled != canFinish)
        {
            _finishEnabled = canFinish;
            firePropertyChange(NodeWizardPageProvider.PROPERTY_CAN_FINISH,
                !canFinish, canFinish);
        }
    }

    protected void firePropertyChange(String prop, boolean old, boolean value)
    {
        if (_support != null)
           _support.firePropertyChange(prop, old, value);
    }
    
    /**
     * Next is enabled by default. Finish starts disabled until a subclass enables it.
     */
    private boolean _nextEnabled = true; // by default when displaying pages
    private boolean _finishEnabled;
    private PropertyChangeSupport _support;

    private XmlContext _context;

    private Node _node;
    private XmlKey _key;
    private boolean _isCreation;
}
