package oracle.bali.xml.gui.swing.inspector.editors;

import java.awt.Component;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.util.TypeUtils;
import oracle.bali.xml.gui.base.inspector.editors.AbstractSimplePropretyEditor;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.grammar.GrammarUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.model.task.ReadOnlyTask;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * XML/Swing PropertyEditor for XML Schema types (xsd:ID, restrictions of
 * xsd:ID).
 */
public final class XsdIdEditor
  extends AbstractSimplePropretyEditor<String>
  implements ContextualPropertyEditor
{
  public XsdIdEditor()
  {
    super(String.class);
  }

  public void clearContext()
  {
    _setContext(null, null, null, null);
  }

  public void setContext(final PropertyEditorContext context)
  {
    _setContext(context.getXmlContext(), context.getKey(), context.getNode(),
                context.getOwnerNode());
  }

  protected String getJavaInitializationStringImpl(final String value)
  {
    return value; 
  }

  public Component getCustomEditor()
  {
    // Resist the temptation to bring up a list-based editor that looks for
    // other xsd:ID attributes and renders/edits them as a big gulp.  The 
    // unique factor for which ones are selected is too subtle.
    return null;
  }

  public boolean supportsCustomEditor()
  {
    return false;
  }

  protected String getStringForValue(final String value)
    throws IllegalArgumentException
  {
    return value;
  }

  protected String getValueForString(final String text)
    throws IllegalArgumentException
  {
    // Null or empty text clears the value without a uniqueness check. Non-empty text needs a
    // context, because both the check and the error message use it.
    if (text != null && !"".equals(text))
    {
      if (!checkUnique(_context, text))
      {
        throw new IllegalArgumentException(_context.getTranslatedString("XSDID_EDITOR.DUPLICATE_ID"));
      }

      return text;
    }

    return null;
  }
  
  /**
   * TODO - performance of this needs to be optimized!  consider initially managing a list of IDs,
   *        and setting a flag if the user ever makes an invalid value?  parent elements ID's
   *        aren't normally expected to *break* unique values of chidren ID's
   */
  protected boolean checkUnique(final XmlContext xmlContext, final String newId)
  {
    // Every check walks the entire source document inside a read-only model task. Its cost grows
    // with document size on each edit.
    Boolean isUnique = (Boolean)new ReadOnlyTask<Boolean>() {
      protected Boolean runImpl(AbstractModel model)
      {
        // Starts with no parent definition, so the root's definition is resolved from the resolver
        // alone.
        if (!_isIdUniqueWithinElementAndChildren(
                xmlContext.getGrammarResolver(), null,
                model.getDocument().getDocumentElement(), newId))
        {
          return false;
        }
        
        return true;
      }
    }.run(xmlContext.getSourceModel());
    
    return isUnique;
  }
  
  private boolean _isIdUniqueWithinElementAndChildren(GrammarResolver resolver, 
                                                      ElementDef parentElementDef, 
                                                      Element currentElement, String newId)
  {
    // A document with no root element counts as unique.
    if (currentElement == null)
      return true;
    
    // Ignore elementDef over its children when non-null, just use it to get def for 
    // current element via push/pop behavior.
    ElementDef currentDef =  GrammarUtils.getElementDef(resolver, parentElementDef, 
                                                        currentElement, false);
    
    // elements are valid regardless current def is null as long as
    // other elements are valid/invalid.
    if ((currentDef != null) && (!isIdUniqueWithinAttributes(currentElement, currentDef, newId)))
    {
      return false;
    }
    
    // Check each element node.  Text and comment nodes don't have ids.
    Node childNode = currentElement.getFirstChild();
    while (childNode != null)
    {
      // Only element children can hold ids. The first conflict found ends the whole walk.
      if (DomUtils.isElement(childNode))
      {
        Element childEl = (Element)childNode;
        if (!_isIdUniqueWithinElementAndChildren(
                resolver, currentDef, childEl, newId))
        {
          return false;
        }
      }
      childNode = childNode.getNextSibling();
    }
    
    return true;
  }
  
  /**
   * Checks and returns true if newId is unique within the attributes of an element
   * @param element Element node whose attributes are checked for conflict
   * @param elementDef Corresponding ElementDef for element node. (or proxy)
   * @param newId Test id that will be checked.
   * @return true if newId is unique within the element's attributes.
   */
  private boolean isIdUniqueWithinAttributes(Element element, 
                                             ElementDef elementDef, 
                                             String newId)
  {
    // This is set only when the element is the owner of the attribute being edited. That attribute
    // is then skipped, so its own current value is not counted as a duplicate.
    String currAttrName = "";
    String currNodeName;
    String currNodeNamespace;

    // get current element node name and namespace
    // get current attribute being edited's name
    if (_key.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      String nodeLocalName = element.getLocalName();
      String nodeNamespace = element.getNamespaceURI();
      
      if (_ownerNode != null)
      {
        currNodeName = _ownerNode.getLocalName();
        currNodeNamespace = _ownerNode.getNamespaceURI();
        if (element == _ownerNode)
        {
          QualifiedName attributeQualifiedName = _key.getAttributeQName();
          if (attributeQualifiedName != null)
            currAttrName = attributeQualifiedName.getName();
        }
      }
    }
    // iterate through each attribute 
    NamedNodeMap attrMap =  element.getAttributes();
    if (attrMap != null)
    {
      int length = attrMap.getLength();
      for (int i = 0; i < length; i++)
      {   
        Attr currentAttr = (Attr)attrMap.item(i);
        
        // get the attribute definition
        String attrNamespace = currentAttr.getNamespaceURI();
        String attrLocalName = DomUtils.getLocalName(currentAttr);
        
        AttributeDef attributeDef = 
          elementDef.getAttributeDefByName(attrNamespace, attrLocalName);
        
        // get the type associated with this attribute
        if (attributeDef != null)
        {
          SimpleType simpleType = attributeDef.getType();
          if (simpleType != null)
          {
            // get the value for the current attribute
            String attributeValue = currentAttr.getValue();
              
            // check name not current attribute being edited && that 
            // current attribute has a xsd:ID derived type && that 
            // currently being checked attribute value is equals
            // to the new test value
            if (attrLocalName.compareTo(currAttrName) != 0)
            {
              // Only attributes of xsd:ID or types derived from it count. Values are compared
              // exactly, so case matters.
              if (TypeUtils.isIdType(simpleType))
              {
                if (attributeValue.equals(newId))
                {
                  return false;
                }
              }
            }
          }
        }
      }
    }
    // else return true we don't care if it's valid as this will be 
    // caught else where by other validation.
    return true;
  }
  
  private void _setContext(XmlContext context, XmlKey key, Node node, Node ownerNode)
  {
    _key = key;
    _context = context;
    _node = node;
    _ownerNode = ownerNode;
  }

  private XmlKey _key;

  private XmlContext _context;

  private Node _node;

  private Node _ownerNode;
}
