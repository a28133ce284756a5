package oracle.bali.xml.editor.parser;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Represents a document node in the document path hierarchy.
 *
 */
public class DocumentNode
{    

    /**
     * Constructor - w/out namespace prefix
     * 
     * @param elementName  the name of the element
     * @param startOffset  the start offset of the element tag
     * @param endOffset  the end offset of the element tag
     */
    public DocumentNode(String elementName, int startOffset, int endOffset)
    {
        // The namespace list always exists, so callers can add to it or iterate over it without a
        // null check.
        _elementName = elementName;
        _elementNamespacePrefix = null;
        _namespaceDecls = new ArrayList();
        _startOffset = startOffset;
        _endOffset = endOffset;
    }


    /**
     * Constructor
     * 
     * @param namespacePrefix  the namespace prefix
     * @param elementName  the name of the element
     * @param startOffset  the start offset of the element tag
     * @param endOffset  the end offset of the element tag
     */
    public DocumentNode(String namespacePrefix, String elementName, int startOffset, int endOffset)
    {
        _elementName = elementName;
        _elementNamespacePrefix = namespacePrefix;
        _namespaceDecls = new ArrayList();
        _startOffset = startOffset;
        _endOffset = endOffset;
    }


    /**
     * Get the namespace prefix for this element node.
     * 
     * @return the namespace prefix for this element node
     */
    public String getNamespacePrefix()
    {
        return _elementNamespacePrefix;
    }


    /**
     * Get the name of the element node.
     * 
     * @return the name of the element node
     */
    public String getElementName()
    {
        return _elementName;
    }


    /**
     * Get the start offset of the element tag
     * 
     * @return  the start offset of the element tag
     */
    public int getStartOffset()
    {
        return _startOffset;
    }


    /**
     * Get the end offset of the element tag.
     * 
     * @return  the end offset of the element tag
     */
    public int getEndOffset()
    {
        return _endOffset;
    }


    /**
     * Set the start offset for this DocumentNode.
     * 
     * @param startOffset  the start offset for this DocumentNode
     */
    public void setStartOffset(int startOffset)
    {
        _startOffset = startOffset;
    }


    /**
     * Set the end offset for this DocumentNode.
     * 
     * @param endOffset  the end offset for this DocumentNode
     */
    public void setEndOffset(int endOffset)
    {
        _endOffset = endOffset;
    }   


    /**
     * Set the <code>tagType</code> of the element.
     * <p>
     * <code>NODE_TYPE_ELEMENT_START</code>, <code>NODE_TYPE_ELEMENT_END</code>, or <code>NODE_TYPE_ELEMENT_EMPTY</code>
     * 
     * @param tagType  either NODE_TYPE_ELEMENT_START, NODE_TYPE_ELEMENT_END, or NODE_TYPE_ELEMENT_EMPTY
     */
    public void setTagType(int tagType)
    {
        // Takes one of the NODE_TYPE_ constants. NODE_TYPE_UNKNOWN is the value until this is
        // called.
        _tagType = tagType;
    }
    
    
    /**
     * Get the type of this element node.
     * 
     * @return tagType of the node
     */
    public int getTagType()
    {
        return _tagType;
    }
    
    
    /**
     * Get whether this node is incomplete (i.e. doesn't contain a '>')
     * 
     * @return whether this node is incomplete
     */
    public boolean isIncomplete()
    {
        return _isIncomplete;
    }
    
    
    /**
     * Set whether the node is incomplete.
     * 
     * @param incomplete a boolean that represents whether the node is incomplete
     */
    public void setIncomplete(boolean incomplete)
    {
        _isIncomplete = incomplete;
    }
    
    
    /**
     * Get whether this tag is empty (ends with '/>') or not
     * 
     * @return whether this node is empty
     */
    public boolean isEmpty()
    {
        return _isEmpty;
    }
    
    
    /**
     * Set whether this node is an empty node (ends with '/>')
     * 
     * @param empty boolean that represents whether this tag is empty or not
     */
    public void setEmpty(boolean empty)
    {
        _isEmpty = empty;
    }
    
    
    /**
     * Retrieve the list of local namespace declarations.
     * 
     * @return the list of local namespace declarations
     */
    public ArrayList getLocalNamespaceDecls()
    {
        // Returns the live list, so changes made by the caller change this node.
        return _namespaceDecls;
    }
    
    
    /**
     * Add a namespace declaration to this node.
     * 
     * @param aDecl  a namespace declaration to be added to this node
     */
    public void addNamespaceDecl(NamespaceDeclaration aDecl)
    {
        _namespaceDecls.add(aDecl);
    }
    
    
    /**
     * Add all of the specified namespace declarations to this node.
     * 
     * @param declarations  a Collection of the namespace declarations
     */
    public void addNamespaceDecls(Collection declarations)
    {
        _namespaceDecls.addAll(declarations);
    }
    
    
    /**
     * Set the <code>AttributeNode</code> that represents all of the
     * attributes for this element.
     * 
     * @param nodes  the attribute nodes for this element
     */
    public void setAttributes(AttributeNode[] nodes)
    {
        // Stored as given. getElementNode only calls this when at least one attribute was parsed.
        _attributes = nodes;
    }
    
    
    /**
     * Get all of the attribute nodes for this element.
     * 
     * @return  the attribute nodes for this element
     */
    public AttributeNode[] getAttributes()
    {
        // May be null when no attributes were set. Test with hasAttributes first.
        return _attributes;
    }
    
    /**
     * Determine whether this node has attributes.
     * 
     * @return true if this node has attributes, false otherwise
     */
    public boolean hasAttributes()
    {
      // Guards against both a null array and an empty one.
      return _attributes != null && _attributes.length != 0;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Shows only the name, prefix and namespace declarations. Offsets, tag type and attributes
        // are left out.
        String theString = "DocumentNode:  " + _elementName + "\n";
        theString += "Prefix:  " + _elementNamespacePrefix + "\n";
        for (int i = 0; i < _namespaceDecls.size(); i++)
        {
            NamespaceDeclaration aDecl = (NamespaceDeclaration) _namespaceDecls.get(i);
            theString += aDecl.getNamespace() + " " + aDecl.getPrefix() + "\n";
        }
        
        return theString;
    }


    private AttributeNode[] _attributes;
    private String          _elementName = null;
    private String          _elementNamespacePrefix = null;
    private ArrayList       _namespaceDecls = null;
    private int             _startOffset = 0;
    private int             _endOffset = 0;
    /**
     * Starts at NODE_TYPE_UNKNOWN until setTagType is called.
     */
    private int             _tagType = -1;
    private boolean         _isIncomplete = false;
    private boolean         _isEmpty = false;
    
    public static final int NODE_TYPE_UNKNOWN = -1;
    /**
     * The path generator compares lexer token codes directly with the start and end values, so
     * these must equal the codes the lexer produces. The empty value is only ever a tag type set
     * by getElementNode.
     */
    public static final int NODE_TYPE_ELEMENT_START = 11;
    public static final int NODE_TYPE_ELEMENT_END = 12;
    public static final int NODE_TYPE_ELEMENT_EMPTY = 13;
    
    
    /**
     * Constant that indicates an "UNKNOWN" document node.
     */
    public static final DocumentNode UNKNOWN = new DocumentNode("DOCUMENT_NODE_UNKNOWN", 0, 0);
}
