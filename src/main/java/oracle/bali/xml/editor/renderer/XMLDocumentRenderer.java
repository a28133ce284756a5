/*
 * A document renderer for XML that supplies XMLLexer and XMLBlockRenderer, marks token types 11
 * through 18 as able to span lines, and installs XMLOffsetsCache. The cache finds a nearby offset
 * from which lexing can restart. It starts from the nearest earlier '<', and if that '<' falls
 * inside a recorded comment (13) or CDATA (17) token, it moves back to that token's start.
 * Intervals are filled lazily by lexing forward from _cacheEndOffset. After an edit, intervals at
 * or past the new restart point are dropped.
 */
package oracle.bali.xml.editor.renderer;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTokens;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.BlockRenderer;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.LexerDocumentRenderer;
import oracle.javatools.editor.language.LexerOffsetsCache;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.util.Pair;

/**
  Lexer document renderer specializing for XML source code.
 */
public final class XMLDocumentRenderer extends LexerDocumentRenderer 
                                       implements XMLTokens
{
    public XMLDocumentRenderer(LanguageSupport support)
    {
        super(support);
    }
    
    protected BlockRenderer createBlockRenderer()
    {
        final TextBuffer tb = getTextBuffer();
        return new XMLBlockRenderer(tb);
    }      
    
    protected Lexer createLexer()
    {
        return new XMLLexer();
    }
    
    /**
     * Types 11 through 18 may cross line breaks. Every other type is reported as single-line.
     */
    public boolean isMultiLineToken(int token)
    {
        switch (token)
        {
        default:
            return false; 
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
            return true;
        }
    }

    protected LexerOffsetsCache createOffsetsCache(LexerDocumentRenderer docRenderer)
    {
        return new XMLOffsetsCache(docRenderer);
    }
    
    public static class XMLOffsetsCache extends LexerOffsetsCache
    {
        public XMLOffsetsCache(LexerDocumentRenderer docRenderer)
        {        
            super(docRenderer);
        }
        
        protected int findClosestOffsetInternal(Lexer lexer, 
                                            LexerToken token, 
                                            int offset)
        {
            // Populates the cache first so all comment and CDATA intervals up to offset are known
            // before searching.
            _ensureCachePopulated(lexer, token, offset);
            return _findNearestTokenStart(offset);
        }
        
        protected void invalidateOffsetsInternal(int offset)
        {        
            // An edit at or past the cached end cannot touch any recorded interval, so nothing
            // needs to be done.
            if (_cacheEndOffset > offset)
            {
                // The cached end is moved back to a restart point at or before the edit. The loop
                // then removes intervals from the end that start at or after it, and stops at the
                // first interval that ends before it. For example, with intervals [10,50) and
                // [60,90) and an edit at 70 whose nearest '<' is at 65, the new end is 60. [60,90)
                // is removed and [10,50) stops the loop.
                _cacheEndOffset = _findNearestTokenStart(offset);
                for (int i=_offsetsCache.size()-1; i >= 0 ; i--)
                {
                    final Pair<Integer, Integer> interval = _offsetsCache.get(i);
                    if (interval.getSecond().intValue() < _cacheEndOffset)
                        break;
                    
                    if (interval.getFirst().intValue() >= _cacheEndOffset)
                        _offsetsCache.remove(i);
                }
            }
        }    

        /*
         Extends the content of this cache to the location specified
         by the given offset.
        */
        private void _ensureCachePopulated(Lexer lexer, LexerToken token, int offset)    
        {
            if (offset < _cacheEndOffset)
                return;  
                
            final TextBuffer tb = getDocumentRenderer().getTextBuffer();
            lexer.setTextBuffer(tb);
            // Lexing resumes where the previous population stopped, so each part of the buffer is
            // lexed once until an invalidation.
            lexer.setPosition(_cacheEndOffset);
            int lastTokenEnd = 0;
            // Lexes until a token reaches offset or EOF (type 0) is returned. _cacheEndOffset is
            // then set to the end of the last token lexed.
            while (lastTokenEnd < offset)
            {
                final int tokenType = lexer.lex(token);
                lastTokenEnd = token.getEndOffset();
                if (tokenType == 0)  // EOF
                    break;
                switch (tokenType)
                {
                case 17:  // CDATA and comment tokens
                case 13:
                    // Only comment and CDATA spans are recorded, because a '<' inside them does
                    // not start a tag.
                    _offsetsCache.add(new Pair<Integer, Integer>(token.getStartOffset(), token.getEndOffset()));
                    break;
                }
            }
            _cacheEndOffset = lastTokenEnd;
        }
        
        private int _findNearestTokenStart(int offset)
        {
            final int cstart = _getPreviousStartOffset(offset);
            // search the cached intervals from the last one backwards;
            // an interval containing the estimated start wins
            for (int i=_offsetsCache.size()-1; i >= 0; i--)
            {
                final Pair<Integer, Integer> interval = _offsetsCache.get(i);
                // Intervals are appended in ascending order, so once one ends at or before cstart,
                // every earlier one does too.
                if (interval.getSecond().intValue() <= cstart)  // stop at closest intersection
                    break;
                            
                if (interval.getFirst().intValue() <= cstart && 
                        cstart < interval.getSecond().intValue())
                    return interval.getFirst().intValue();
            }
            return cstart;
        }
        
        private int _getPreviousStartOffset(int offset)
        {
            final TextBuffer tb = getDocumentRenderer().getTextBuffer();
            final int length = tb.getLength();
            // Clamps offset to the last character. For an empty buffer the offset becomes -1, the
            // loop never runs, and 0 is returned.
            if (offset >= length)
                offset = length-1;
                        
            // Index 0 is never examined, but the fallback returns 0 anyway, which gives the same
            // answer.
            for (int i=offset; i > 0; i--)
            {
                final char c = tb.getChar(i);
                if (c == '<')
                {
                    return i;
                }
            }
            // fall back to zero, since cannot estimate
            return 0;
        }
                
        /**
         * Start and end offsets of comment and CDATA tokens in ascending order, end exclusive.
         */
        private List<Pair<Integer, Integer>> _offsetsCache =
                    new ArrayList<Pair<Integer, Integer>>();
        
        /**
         * The offset up to which the buffer has been lexed to fill _offsetsCache.
         */
        private int _cacheEndOffset = 0;
    }  
}
