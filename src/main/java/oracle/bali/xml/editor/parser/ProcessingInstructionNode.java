package oracle.bali.xml.editor.parser;

/**
 * Represents a processing instruction node in the document path hierarchy.
 *
 */
public class ProcessingInstructionNode
{
    
    /**
     * Constructor
     */
    public ProcessingInstructionNode(String value, int startOffset, int endOffset)
    {
        // Value and offsets are stored as given and never change afterwards. Nothing relates the
        // offsets to the value's length.
        _value = value;
        _startOffset = startOffset;
        _endOffset = endOffset;
    }
    
    
    /**
     * Get the value of the processing instruction.
     * 
     * @return value of the processing instruction
     */
    public String getValue()
    {
        return _value;
    }
    
    
    /**
     * Get the start offset of the processing instruction.
     */
    public int getStartOffset()
    {
        return _startOffset;
    }
    
    
    /**
     * Get the end offset of the processing instruction.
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
        return "ProcessingInstructionNode:  value " + _value + " " + _startOffset + " " + _endOffset;
    }
    
    
    private String   _value = null;
    private int      _startOffset = 0;
    private int      _endOffset = 0;
}
