package oracle.bali.xml.gui.swing.util;

import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

/**
 * Common superclass for ContextualActionProvider objects that provide menu
 * items allowing users to add attributes to particular elements.
 */
public abstract class AbstractAddAttributeActionProvider
implements ContextualActionProvider {
    /**
     * Creates a menu item that adds an attribute; only called if the
     * provider can add an attribute to the element.
     *
     * @param context the context.
     * @param key the key associated with the element.
     * @param component the element to which the attribute is to be added.
     */
    public abstract Action createAddAttributeAction(XmlContext context, 
        XmlKey key, Node component);

    /**
     * Determines if an attribute maybe added to a specific element.
     * 
     * @param context the context.
     * @param key the key associated with the element.
     * @param component the element to which the attribute is to be added.
     */
    public abstract boolean canAddAttribute(XmlContext context,
        XmlKey key, Node component);    
    
    // Realize ContextualActionProvider - determine what actions relate to
    // the passed in arguments.
    public final List<Action> getContextualActions(XmlContext context,
        XmlKey key, Node component) {
        
        // canAddAttribute gates the factory, so createAddAttributeAction is never called for an
        // element the provider rejects, and at most one action is offered.
        if (canAddAttribute(context, key, component)) {
            return Collections.singletonList(
                createAddAttributeAction(context, key, component));
        }
        // no options - return an empty list.
        else {
            // Returns an immutable empty list rather than null, so callers can iterate the result
            // unconditionally.
            return Collections.emptyList();
        }
    }
}
