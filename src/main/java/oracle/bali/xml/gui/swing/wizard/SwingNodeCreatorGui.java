/*
 * Supplies the node creator for an XML key: a global node type key is first offered to the gui
 * registered for GLOBAL_NODE_TYPE, and any key it does not resolve gets one default wizard built
 * lazily and then reused by this gui.
 */
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.xml.gui.base.BaseNodeCreatorGui;
import oracle.bali.xml.gui.swing.SwingGlobalNodeTypeGui;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCreator;

/**
 * Swing gui that supplies the default node creator for a key.
 */
public class SwingNodeCreatorGui extends BaseNodeCreatorGui
{
///////////////////////////////////////////////////////////////////////////
    
    //
    // Constructor

    public SwingNodeCreatorGui(XmlView view)
    {
        super(view);
    }
    
///////////////////////////////////////////////////////////////////////////

    //
    // API

    public NodeCreator getDefaultNodeCreator(XmlKey key)
    {
        NodeCreator nc;

        if ((Object) key instanceof GlobalNodeTypeKey)
        {
            SwingGlobalNodeTypeGui gui = (SwingGlobalNodeTypeGui)
                getGuiContext().getGui(XmlUsage.GLOBAL_NODE_TYPE);

            if (gui != null)
            {
                nc = gui.getNodeCreator(key);
                // A null creator from the global node type gui is not final; the key falls through
                // to the default wizard.
                if (nc != null)
                    return nc;
            }
        }
        
        // Built on the first fallback only, so all later fallback keys share the same wizard
        // instance.
        if (_wizard == null)
        {
            _wizard = createDefaultNodeWizard();
        }
        
        return _wizard;
    }

    /**
     * Subclasses can override this to return their own DefaultNodeWizard
     */
    protected DefaultNodeWizard createDefaultNodeWizard()
    {
        return new DefaultNodeWizard();
    }
    
///////////////////////////////////////////////////////////////////////////
    
    //
    // Members

    private DefaultNodeWizard _wizard;
}
