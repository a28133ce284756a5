package oracle.bali.xml.gui.swing.inspector.editors;

import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;

import org.w3c.dom.Node;

/**
 * Simple editor for xmlns:* attributes.  Builds off the available grammars
 * in the context for target namespaces.
 * <p/>
 * TODO need a better story for grammar ordering.
 */
public class XmlnsEditor
  extends PropertyEditorSupport
  implements ContextualPropertyEditor, AttributeValueItemProvider
{
  public void clearContext()
  {
    _context = null;
    _node = null;
  }
  
  
  public void setContext(PropertyEditorContext context)
  {
    _context = context.getXmlContext();
    _node = context.getNode();
  }
  
  
  public List getAttributeValueItems()
  {
    // Without a context and node there is nothing to suggest.
    if (_context == null || _node == null)
    {
      return Collections.EMPTY_LIST;
    }

    // Suggestions apply only to attributes in the xmlns namespace, meaning xmlns and xmlns:*
    // declarations. Any other attribute gets an empty list.
    if (   (_node.getNodeType() != Node.ATTRIBUTE_NODE)
        || (!"http://www.w3.org/2000/xmlns/".equals(_node.getNamespaceURI())))
    {
      return Collections.EMPTY_LIST;
    }
    
    GrammarProvider gp = _context.getGrammarProvider();
    Collection grammars = gp.getGrammars();
    Iterator iter = grammars.iterator();
    // One item for each grammar that has a target namespace, in the provider's iteration order.
    // Grammars without one are skipped. Two grammars with the same namespace give two items.
    ArrayList list = new ArrayList(grammars.size());
    
    while (iter.hasNext())
    {
      Grammar g = (Grammar)iter.next();
      String namespace = g.getTargetNamespace();
      if (namespace != null)
      {
        list.add(new DefaultAttributeValueItem(namespace));
      }
    }
    
    return list;
  }
  
  
  public boolean hasCustomRenderer()
  {
    // TODO we could add other info, like which grammar the namespace 
    // came from, or whether the grammar is recursive, etc
    return false;
  }
  
  
  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    return null;
  }


  private XmlContext _context;
  private Node _node;
}
