package oracle.bali.xml.editor.parser;

/**
 * Represents a text node in the document path hierarchy.
 *
 */
public class TextNode
{
    
    /**
     * Constructor
     */
    public TextNode(String value, int startOffset, int endOffset)
    {
        // Holds its value and offsets unchanged after construction. The offsets are not validated.
        _value = value;
        _startOffset = startOffset;
        _endOffset = endOffset;
    }
    
    
    /**
     * Get the value of this text.
     * 
     * @return value of this text
     */
    public String getValue()
    {
        return _value;
    }
    
    
    /**
     * Get the start offset of this text.
     */
    public int getStartOffset()
    {
        return _startOffset;
    }
    
    
    /**
     * Get the end offset of this text.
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
        return "TextNode:  value " + _value + " " + _startOffset + " " + _endOffset;
    }
    
    
    private String   _value = null;
    private int      _startOffset = 0;
    private int      _endOffset = 0;
}
