package oracle.bali.xml.gui.swing.wizard;

import java.awt.Component;

import javax.swing.JComponent;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.gui.swing.nodeComponent.DomNodeComponent;
import oracle.bali.xml.gui.swing.nodeComponent.SwingDomNodeComponentGui;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;

/**
 * Provides a common property page for customizing and creating
 * XML nodes
 */
public class DefaultNodeWizardPageProvider extends NodeWizardPageAdapter
{
///////////////////////////////////////////////////////////////////////////////
    
    //
    // WizardPageProvider API

    /**
     * Return the number of pages to include within the wizard
     */
    public int getWizardPageCount()
    {
        // At most one page: the common page, which exists only after initializePages built it for
        // a GuiXmlContext.
        return _defaultPage == null ? 0 : 1;
    }

    /**
     * Return a specific page
     */
    public WizardPage getWizardPage(int pageIndex)
    {
        // Every index returns the same single page, or null when no page was built.
        return _defaultPage;
    }

///////////////////////////////////////////////////////////////////////////////
    
    //
    // WizardListener API

    /**
     * For advanced clients who need to dispose of the listener
     */
    public void dispose(boolean isModel)
    {
        // The node component is released before the base class clears the context, node and key
        // that it was built from.
        if (_defaultDomNodeComponent != null)
            _defaultDomNodeComponent.dispose();
        _defaultDomNodeComponent = null;
        _nodeGui = null;
        super.dispose(isModel);
    } 

    /**
     * Validates the property values. If the common page is invalid,
     * moves to that page so the user can make corrections. If the
     * common validation fails, puts up an error dialog and disables
     * finishing.
     *
     * You can override this method to perform custom validation.
     */
    public void doFinish(BaseWizard wizard)
    {
        // select the common page if it is invalid
        boolean ok = true;
        // A failed component check selects the common page but does not stop here.
        // validateCommonPage still runs, so both checks can fail together.
        if (_defaultPage != null && _defaultDomNodeComponent != null)
        {
            if (!_defaultDomNodeComponent.validate())
            {
                 wizard.selectPage(_defaultPage);
                 ok = false;
            }
        }

        // and then any other validation
        try
        {
            validateCommonPage();
        }
        catch (Exception e)
        {
            // Any exception from validateCommonPage becomes an error dialog over the common page's
            // component, using the exception's localized message.
            _getSwingContext().showErrorMessage(
                e.getLocalizedMessage(),
                _getSwingContext().getTranslatedString("ERROR_DIALOG_TITLE"),
                 null,
                 _defaultDomNodeComponent.getComponent());
            ok = false;
        }

        // The change event fires only when the finish state actually differs from the stored one.
        setCanFinish(ok);
    }

    /**
     * This allows an external client to determine whether or not they
     * can finish.
     */
    public void doFinish()
    {
        // Starts from the current finish state. When the common page exists, the component's
        // validation result replaces that state entirely.
        boolean ok = getCanFinish();

        if (_defaultPage != null && _defaultDomNodeComponent != null)
            ok = _defaultDomNodeComponent.validate() ? true : false;
        
        // and then any other validation
        try
        {
            validateCommonPage();
        }
        catch (Exception e)
        {
            _getSwingContext().showErrorMessage(
                e.getLocalizedMessage(),
                _getSwingContext().getTranslatedString("ERROR_DIALOG_TITLE"),
                 null,
                 _defaultDomNodeComponent.getComponent());
            ok = false;
        }

        setCanFinish(ok);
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
    // Customization points

    /**
     * Allows subclasses to choose whether or not to show the common page.
     */
    protected boolean showCommonPage()
    {
        return true;
    }

    /**
     * Allows subclasses to do a final validation of the global
     * state.
     */
    protected void validateCommonPage()
        throws Exception
    {
    }

///////////////////////////////////////////////////////////////////////////////
    
    //
    // Lifecycle methods

    protected void initializePages()
    {
        // A new node without attributes is first passed to the model for preset values, so the
        // property page shows them.
        XmlContext c = getContext();
        
        // give the model a chance to preset values on a new node
        if (isCreation() && !getNode().hasAttributes())
            c.getModel().initializeNewNode(getNode(), getXmlKey());
        
        // Pages are built only for GUI contexts. Otherwise no page exists and the finish state
        // stays unchanged.
        if (c instanceof GuiXmlContext)
        {
            GuiXmlContext context = (GuiXmlContext) c;

            XmlGui nodeGui =
                context.getGui(XmlUsage.DOM_NODE_COMPONENT);

            // If the DOM node component GUI is not a Swing one, _nodeGui keeps its previous value.
            if (nodeGui instanceof SwingDomNodeComponentGui)
                _nodeGui = (SwingDomNodeComponentGui) nodeGui;

            String commonTitleKey;
            if (isCreation())
                commonTitleKey = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";
            else
                commonTitleKey = "NODE_WIZARD.COMMON_PROPERTIES_TITLE";

            commonTitleKey = "NODE_WIZARD.ENTER_COMMON_PROPERTIES_TITLE";

            String commonTitle =
                context.getTranslatedString(commonTitleKey);

            // _createPage returns null when the property component has no Swing component. So
            // showCommonPage() returning true does not guarantee a page.
            _defaultPage = showCommonPage() ? _createPage(commonTitle) : null;
            if (_defaultPage != null)
            {
                // Finish is enabled from the start in both branches. Only the page's advance flag
                // differs.
                setCanFinish(true);
                _defaultPage.setCanAdvance(true);
            }
            else
            {
                setCanFinish(true);
            }
        }
    }

    protected String getHelpID(boolean commonPage)
    {
        XmlContext context = getContext();
        if (context != null)
        {
            // The help topic comes from the creator or customizer GUI, matching the wizard mode.
            // The commonPage argument is not read.
            XmlUsage usage = isCreation() ?
             XmlUsage.NODE_CREATOR : XmlUsage.NODE_CUSTOMIZER;
            XmlGui gui = ((GuiXmlContext) context).getGui(usage);
            // The read lock covers the topic lookup against the node and is released even if the
            // lookup throws.
            context.getModel().acquireReadLock();
            try
            {
                return gui.getHelpTopic(getNode(), getXmlKey());
            }
            finally
            {
                context.getModel().releaseReadLock();
            }
        }
        // There is no help id once the context is gone, for example after dispose.
        return null;
    }

///////////////////////////////////////////////////////////////////////////////

    //
 
    protected final DomPosition getDomPosition()
    {
        return _position;
    }

    /**
     * Package-private, so only classes in this package set the insertion position.
     */
    void __setDomPosition(DomPosition position)
    {
        _position = position;
    }

///////////////////////////////////////////////////////////////////////////////

    //
    // Private methods

    private SwingXmlContext _getSwingContext()
    {
        return (SwingXmlContext) getContext();
    }

    private WizardPage _createPage(String title)
    {
        // Needs _nodeGui, which is assigned only in initializePages when the context supplies a
        // Swing node component GUI.
        _defaultDomNodeComponent = _nodeGui.createPropertyComponent(
            getNode(), getXmlKey());

        if (_defaultDomNodeComponent.getComponent() == null)
            return null;

        Component c = _defaultDomNodeComponent.getComponent();

        addHelp(c);
        WizardPage page = new WizardPage(c, title);

        return page;
    }

    void addHelp(Component c)
    {
        if (c instanceof JComponent)
        {
            final JComponent jComponent = (JComponent) c;
            // the help id is resolved lazily, the first time help is requested
            HelpProvider helpProvider = new HelpProvider() {
                // On the first request this stores the resolved id and removes itself. It then
                // asks HelpUtils for the component's provider again and shows help through that
                // provider.
                public void showHelp(Component component)
                 throws HelpUnavailableException
                {
                    HelpUtils.setHelpID(jComponent,
                        DefaultNodeWizardPageProvider.this.getHelpID(true));
                    HelpUtils.setHelpProvider(jComponent, null);
                    HelpUtils.getHelpProvider(component).showHelp(component);
                }
            };
            HelpUtils.setHelpProvider(jComponent, helpProvider);
        }
    }   

///////////////////////////////////////////////////////////////////////////////

    //
    // Member variables
    
    // the position where new components should
    // be placed.
    private DomPosition _position;
    private WizardPage _defaultPage;

    private SwingDomNodeComponentGui _nodeGui;
    

    private DomNodeComponent _defaultDomNodeComponent;
}
