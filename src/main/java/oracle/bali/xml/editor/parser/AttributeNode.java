package oracle.bali.xml.editor.parser;

/**
 * Represents an attribute node in the document path hierarchy.
 *
 */
public class AttributeNode
{    
    
    /**
     * Constructor (w/out namespace prefix)
     * 
     * @param attributeName  the attribute name
     * @param startOffset  the attribute name start offset
     * @param endOffset  the attribute end offset
     */
    public AttributeNode(String attributeName, int startOffset, int endOffset)
    {
        // No prefix here, so getNamespacePrefix returns null.
        _namespacePrefix = null;
        _attributeName = attributeName;
        _startOffset = startOffset;
        _endOffset = endOffset;
        // A new node has no value yet. Only setValue clears this flag, and the parser relies on it
        // to store just the first value token.
        _isIncomplete = true;
    }

    
    /**
     * Constructor
     * 
     * @param namespacePrefix  the namespace prefix for this attribute
     * @param attributeName  the attribute name
     * @param startOffset  the attribute name start offset
     * @param endOffset  the attribute end offset
     */
    public AttributeNode(String namespacePrefix, String attributeName, int startOffset, int endOffset)
    {
        // namespacePrefix is null when the name has no colon. attributeName may be null when
        // nothing follows the colon.
        _namespacePrefix = namespacePrefix;
        _attributeName = attributeName;
        _startOffset = startOffset;
        _endOffset = endOffset;
        _isIncomplete = true;
    }

    
    /**
     * Get the name of the attribute.
     * 
     * @return  the name of the attribute
     */
    public String getName()
    {
        return _attributeName;
    }
    

    /**
     * Get the namespace prefix for this attribute.
     * 
     * @return  the namespace prefix for this attribute
     */
    public String getNamespacePrefix()
    {
        return _namespacePrefix;
    }
    
    
    /**
     * Get the start offset of the attribute.
     * 
     * @return  the start offset of the attribute
     */
    public int getStartOffset()
    {
        return _startOffset;
    }
    
    
    /**
     * Get the end offset of the attribute.
     * 
     * @return  the end offset of the attribute
     */
    public int getEndOffset()
    {
        return _endOffset;
    }
    
    
    /**
     * Set the start offset for this AttributeNode.
     * 
     * @param startOffset new start offset for this AttributeNode
     */
    public void setStartOffset(int startOffset)
    {
        _startOffset = startOffset;
    }
    

    /**
     * Set the end offset for this AttributeNode.
     * 
     * @param endOffset new end offset for this AttributeNode
     */
    public void setEndOffset(int endOffset)
    {
        _endOffset = endOffset;
    }
    
    
    /**
     * Set the full attribute value information for this AttributeNode.
     * 
     * @param value value of this attribute
     * @param valueStartOffset starting index of the value
     * @param valueEndOffset ending index of the value.
     */
    public void setValue(String value, int valueStartOffset, int valueEndOffset)
    {
        // The parser strips the quotes from value, but the offsets span the raw token, quotes
        // included. For a="xy" the value is xy while the offsets cover four characters.
        _attributeValue = value;
        _valueStartOffset = valueStartOffset;
        _valueEndOffset = valueEndOffset;
        _isIncomplete = false;
    }
    

    /**
     * Get whether no value has been set for this attribute yet.
     * 
     * @return whether this attribute is still without a value
     */
    public boolean isIncomplete()
    {
        return _isIncomplete;
    }
    
    
    /**
     * Get the value of the attribute.  The value of the attribute
     * will not include quotes.
     * 
     * @return value of the attribute (doesn't include quotes)
     */
    public String getValue()
    {
        return _attributeValue;
    }
    
    
    /**
     * Get the attribute value start offset.
     * 
     * @return  the attribute value start offset
     */
    public int getValueStartOffset()
    {
        return _valueStartOffset;
    }
    
    
    /**
     * Get the attribute value end offset.
     * 
     * @return  the attribute value end offset
     */
     public int getValueEndOffset()
     {
         return _valueEndOffset;
     }
    
     
    /**
     * Get whether this attribute is a required attribute.
     * 
     * @return whether this attribute node is required
     */
    public boolean isRequired()
    {
        return _required;
    }
    
    
    /**
     * Set whether this attribute is a required attribute.
     * 
     * @param required whether this attribute node is required
     */
    public void setRequired(boolean required)
    {
        _required = required;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Prints null for an unset prefix or value.
        return "AttributeNode:  namespace prefix " + _namespacePrefix + " name " + _attributeName + " " + _startOffset + " " + _endOffset + " value " + _attributeValue + " " + _valueStartOffset + " " + _valueEndOffset;
    }
    
    
    private String          _namespacePrefix = null;
    private String          _attributeName = null;
    private int             _startOffset = 0;
    private int             _endOffset = 0;
    private String          _attributeValue = null;
    /**
     * Stays -1 until setValue is called, so a node without a value reports -1 for both value
     * offsets.
     */
    private int             _valueStartOffset = -1;
    private int             _valueEndOffset = -1;
    private boolean         _isIncomplete;
    /**
     * Defaults to false, and only setRequired changes it.
     */
    private boolean         _required;
}
