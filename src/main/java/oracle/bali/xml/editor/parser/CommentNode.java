package oracle.bali.xml.editor.parser;

/**
 * Represents an comment node in the document path hierarchy.
 *
 */
public class CommentNode
{
    
    /**
     * Constructor
     */
    public CommentNode(String value, int startOffset, int endOffset)
    {
        // Value and offsets are stored as given and never change. Nothing checks that start comes
        // before end.
        _value = value;
        _startOffset = startOffset;
        _endOffset = endOffset;
    }
    
    
    /**
     * Get the value of the comment.
     * 
     * @return value of the comment
     */
    public String getValue()
    {
        return _value;
    }
    
    
    /**
     * Get the start offset of the comment.
     */
    public int getStartOffset()
    {
        return _startOffset;
    }
    
    
    /**
     * Get the end offset of the comment.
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
        return "CommentNode:  value " + _value + " " + _startOffset + " " + _endOffset;
    }
    
    
    private String   _value = null;
    private int      _startOffset = 0;
    private int      _endOffset = 0;
}
