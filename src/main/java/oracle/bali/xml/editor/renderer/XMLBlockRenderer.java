/*
 * Styles a block of XML source. XMLLexer splits it into tokens, and each token is painted with the
 * style named by mapTokenToStyleName. Token types 11, 12 and 14 are the exception: they go to a
 * nested XMLTagRenderer over the same text buffer, which styles the parts inside the tag.
 */
package oracle.bali.xml.editor.renderer;

import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTokens;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;

/**
  Block renderer for XML source code; tag tokens are
  rendered by a nested tag renderer.
 */
public class XMLBlockRenderer extends LexerBlockRenderer 
                              implements XMLTokens
{
    /**
     * Created in the constructor over the same buffer, so its offsets match the offsets passed to
     * renderToken.
     */
    protected XMLTagRenderer tagRenderer;
    
    public XMLBlockRenderer(TextBuffer textBuffer)
    {
        super(textBuffer);
        tagRenderer = new XMLTagRenderer(textBuffer);
    }
    
    protected Lexer createLexer()
    {
        return new XMLLexer();
    }
    
    @Override
    protected void renderToken(StyledFragmentsList stylesList, 
                               int token, int tstart, int tend, 
                               int cstart, int cend)
    {
        switch (token)
        {
        case 11:  // tag tokens
        case 12:
        case 14:
            // Clips the requested range to this token before passing it on. For example, token
            // 10..20 with range 15..40 becomes 15..20.
            cstart = Math.max(tstart, cstart);
            cend = Math.min(tend, cend);
            renderXMLTag(stylesList, token, tstart, tend, cstart, cend);
            break;
        
        default:
            super.renderToken(stylesList, token, tstart, tend, cstart, cend);
            break;
        }
    }
    
    protected String mapTokenToStyleName(int token)
    {
        switch (token)
        {
        case 11:
        case 12:
        case 14:
            // renderToken sends these tokens to renderXMLTag, so they should never reach this
            // mapping.
            throw new IllegalStateException("Should be sub-rendering tags");
        case 13:
            return XMLStyles.XML_COMMENT_STYLE;
        case 15:
            return XMLStyles.XML_PROCESSING_INSTRUCTION_STYLE;
        case 16:
            return XMLStyles.XML_TEXT_STYLE;
        case 17:
            return XMLStyles.XML_CDATA_STYLE;
        case 18:
            return XMLStyles.XML_DOCUMENT_TYPE_STYLE;
            
        default:
            // Types not listed here fall back to the default style name.
            return getDefaultStyleName();
        }
    }
  
    /**
     * Hands the already clipped range to tagRenderer. The token argument is not used.
     */
    protected void renderXMLTag(StyledFragmentsList stylesList, 
                               int token, int tstart, int tend, 
                               int cstart, int cend)
    {
        tagRenderer.renderBlock(stylesList, tstart, tend, cstart, cend);
    }  
}
