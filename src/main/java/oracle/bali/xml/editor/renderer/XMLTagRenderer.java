/*
 * Styles the inside of one tag token. XMLTagLexer splits it into tokens, and types 21 to 24 map to
 * the element name, attribute name, attribute value and symbol styles. Any other type uses the
 * default style. XMLBlockRenderer owns one instance and calls renderBlock with the tag's clipped
 * range.
 */
package oracle.bali.xml.editor.renderer;

import oracle.bali.xml.dom.buffer.lexer.XMLTagLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTagTokens;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.parser.Lexer;

/**
  Block renderer for the contents of XML tags.
 */
public class XMLTagRenderer extends LexerBlockRenderer 
                            implements XMLTagTokens
{
    public XMLTagRenderer(TextBuffer textBuffer)
    {
        super(textBuffer);
    }
    
    protected Lexer createLexer()
    {
        return new XMLTagLexer();
    }
    
    protected String mapTokenToStyleName(int token)
    {
        switch (token)
        {
        case 21:
            return XMLStyles.XML_ELEMENT_NAME_STYLE; 
        case 22:
            return XMLStyles.XML_ATTRIBUTE_NAME_STYLE; 
        case 23:
            return XMLStyles.XML_ATTRIBUTE_VALUE_STYLE; 
        case 24:
            return XMLStyles.XML_SYMBOL_STYLE; 
            
        default:
            // Text inside the tag that is none of these four token types, such as whitespace, is
            // painted in the default style.
            return getDefaultStyleName();
        }
    } 
}
