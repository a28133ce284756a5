/*
 * Supplies the node customizer for an XML key in the same way as the creator gui: a global node
 * type key goes first to the GLOBAL_NODE_TYPE gui, and any other key, or one it leaves unresolved,
 * gets a single default wizard created on first need and kept for reuse.
 */
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.xml.gui.base.BaseNodeCustomizerGui;
import oracle.bali.xml.gui.swing.SwingGlobalNodeTypeGui;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.util.NodeCustomizer;

/**
 * Swing gui that supplies the default node customizer for a key.
 */
public class SwingNodeCustomizerGui extends BaseNodeCustomizerGui
{
///////////////////////////////////////////////////////////////////////////
    
    //
    // Constructor

    public SwingNodeCustomizerGui(XmlView view)
    {
        super(view);
    }
    
///////////////////////////////////////////////////////////////////////////

    //
    // API

    public NodeCustomizer getDefaultNodeCustomizer(XmlKey key)
    {
        NodeCustomizer nc;

        if ((Object) key instanceof GlobalNodeTypeKey)
        {
            // The lookup result is cast straight to the Swing global node type gui, so a gui of
            // another class registered for that usage throws ClassCastException here.
            SwingGlobalNodeTypeGui gui = (SwingGlobalNodeTypeGui)
                getGuiContext().getGui(XmlUsage.GLOBAL_NODE_TYPE);

            if (gui != null)
            {
                nc = gui.getNodeCustomizer(key);
                if (nc != null)
                    return nc;
            }
        }
        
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
        // Runs only while no wizard is cached; a null return leaves the cache empty, so this hook
        // runs again on the next fallback.
        return new DefaultNodeWizard();
    }
    
///////////////////////////////////////////////////////////////////////////
    
    //
    // Members

    private DefaultNodeWizard _wizard;
}
