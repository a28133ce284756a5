package oracle.bali.xml.gui.swing.action;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.convert.ConvertPlugin;
import oracle.bali.xml.model.convert.Convertible;
import oracle.bali.xml.util.ContextualActionProvider2;

import org.w3c.dom.Node;

/**
 * Contributes a single convert action for a node, and only when at least one convertible exists
 * for it.
 */
public class ConvertContextualActionProvider
  extends ContextualActionProvider2
{
  public ConvertContextualActionProvider()
  {
    super();
  }
  
  // select the right converter plugins for this given node and update the option as appropriate
  public List<Action> getContextualActions(Param param)
  {
    XmlContext context = param.getContext();
    Node node = param.getNode(); 

    if (node == null)
      return Collections.emptyList();
    
    XmlModel model = (XmlModel) context.getModel();
    // The read lock covers all plugin queries. The finally block releases it on every return path,
    // including the early one inside the loop.
    model.acquireReadLock();
    try 
    {
      XmlMetadataResolver resolver = 
        context.getModel().getXmlMetadataResolver();
      // collect convertibles for this node      
      List<ConvertPlugin> plugins = resolver.getConvertPlugins(node);
      Set<Convertible> convertContexts = new HashSet<Convertible>();
      for (ConvertPlugin candidate : plugins)
      {
        convertContexts.addAll(candidate.getConvertibles(node));
        // Once two distinct convertibles are found, the untargeted action is enough. It collects
        // them again and shows the picker when run.
        if (convertContexts.size() > 1)
          return Collections.<Action>singletonList(new ConvertAction(context, node));
       }
        
      // exactly one option might as well skip the picklist
      if (convertContexts.size() == 1)
        return Collections.<Action>singletonList(new ConvertAction(context, node, convertContexts.iterator().next()));
    }
    finally
    {
      model.releaseReadLock();
    }
    // or no convertables so don't acxtivate or show action
    return Collections.emptyList();
  }
}
