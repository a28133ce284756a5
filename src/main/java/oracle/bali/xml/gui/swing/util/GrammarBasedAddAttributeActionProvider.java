/*
 * Supplies one shared provider that decides whether an add-attribute action applies to a node, and
 * builds that action. canAddAttribute accepts only element keys whose grammar component is an
 * ElementDef with a ComplexType. It then asks GrammarBasedAddAttributeAction which namespaces the
 * type's attribute wildcard allows. createAddAttributeAction wraps the node in a
 * GrammarBasedAddAttributeAction.
 */
package oracle.bali.xml.gui.swing.util;

import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final public class
GrammarBasedAddAttributeActionProvider 
  extends AbstractAddAttributeActionProvider
{
  public static final ContextualActionProvider
  getProvider()
  {
    // Built on the first call and reused after that; the private constructor makes this the only
    // way to get an instance.
    if (_sProvider == null)
    {
      _sProvider = new GrammarBasedAddAttributeActionProvider();
    }
    return _sProvider;
  }

  public boolean
  canAddAttribute(
    XmlContext context,
    XmlKey     key,
    Node       node)
  {
    // Non-element keys are rejected before the node is later treated as an Element.
    if (key.getNodeType() != Node.ELEMENT_NODE)
    {
      return false;
    }
    XmlMetadataResolver
      resolver = context.getModel().getXmlMetadataResolver();

    GrammarComponent
      gc = resolver.getGrammarComponent(key);
    if (gc instanceof ElementDef)
    {
      ElementDef
        ed = (ElementDef)gc;
        
      Type
        type = ed.getType();
        
      if (type instanceof ComplexType)
      {
        ComplexType
          ct = (ComplexType)type;
          
        Wildcard
          w = ct.getAttributeWildcard();
        List
          namespaces = GrammarBasedAddAttributeAction.getNamespaces(w, context, (Element)node);
         
        // processing rules 1 and 2 allow attributes beyond the listed namespaces
        if ((namespaces != null &&
             namespaces.size() > 0)||
            (w != null &&
             (w.getProcessingRule() == 1 ||
              w.getProcessingRule() == 2)))
        {
          return  true;
        }
      }
    }                
    // Reached for non-ElementDef components, for simple types, and for an empty or null namespace
    // list when the wildcard is null or its rule is neither 1 nor 2.
    return  false;
  }

  public Action
  createAddAttributeAction(
    XmlContext context,
    XmlKey     key,
    Node       node)
  {
    return new GrammarBasedAddAttributeAction(context, key, (Element)node);
  }

  private GrammarBasedAddAttributeActionProvider()
  {
  }

  private static GrammarBasedAddAttributeActionProvider _sProvider;
}
