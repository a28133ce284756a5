package oracle.bali.xml.editor.parser;

/**
 * Represents a declaration node in the document path hierarchy.
 *
 */
public class DeclarationNode
{
    
    /**
     * Constructor
     */
    public DeclarationNode(String value, int startOffset, int endOffset)
    {
        // Holds its value and offsets unchanged after construction. The offsets are not checked
        // against each other or against the value.
        _value = value;
        _startOffset = startOffset;
        _endOffset = endOffset;
    }
    
    
    /**
     * Get the value of this declaration.
     * 
     * @return value of this declaration
     */
    public String getValue()
    {
        return _value;
    }
    
    
    /**
     * Get the start offset of this declaration.
     */
    public int getStartOffset()
    {
        return _startOffset;
    }
    
    
    /**
     * Get the end offset of this declaration.
     */
    public int getEndOffset()
    {
        return _endOffset;
    }
    
    
    /**
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Prints null when no value was given.
        return "DeclarationNode:  value " + _value + " " + _startOffset + " " + _endOffset;
    }
    
    
    private String   _value = null;
    private int      _startOffset = 0;
    private int      _endOffset = 0;
}
