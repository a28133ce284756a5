package oracle.bali.xml.editor.parser;

import java.util.ArrayList;

import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTagLexer;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.LexerToken;

/**
 * This class is used to parse an XML document and construct a document path leading up to
 * the caret offset, if that offset is inside of an element tag (i.e. between '<' and
 * '>' chars).
 *
 */
public class DocumentPathGenerator
{
    /**
     * Generate the document path leading up to the specified caret offset.
     * 
     * @param buffer  the document buffer to parse
     * @param caretOffset  the caret offset we are interested in
     * @return  the document path leading up to the specified caret offset
     */
    public static ArrayList generateDocumentPath(ReadTextBuffer buffer, int caretOffset)
    {
        // The result is the chain of open start tags before the caret, outermost first. It may end
        // with the tag holding the caret, or with DocumentNode.UNKNOWN. A null buffer gives an
        // empty list.
        ArrayList documentPath = new ArrayList();
        
        if (buffer != null)
        {
            // Both lexers share the buffer. The document lexer finds whole tags, and the tag lexer
            // splits one tag into names, values and symbols.
            XMLLexer lexer = new XMLLexer();
            XMLTagLexer tagLexer = new XMLTagLexer();
            
            lexer.setTextBuffer(buffer);
            tagLexer.setTextBuffer(buffer);
            
            LexerToken currentToken = lexer.createLexerToken();
            
            //Lex the first token - if the first token is null, return the empty document path
            lexer.lex(currentToken);
            
            // A token code of 0 ends the scan. If the caret lies beyond the last token, the path
            // is returned without UNKNOWN.
            while (currentToken.getToken() != 0)
            {
                // A token starting exactly at the caret already counts as past it.
                if (currentToken.getStartOffset() >= caretOffset)
                {
                    //We're past the caret offset.  Is the caret offset within the 
                    //parent tag of this child?

                    if (documentPath.size() > 0)
                    {
                        DocumentNode lastInfo = (DocumentNode)documentPath.get(documentPath.size() - 1);
                        // The test is inclusive, so a caret right at the end of the last pushed
                        // tag still counts as inside it.
                        if (lastInfo.getEndOffset() >= caretOffset)
                        {
                            //Yes - the previous token has a larger end offset than
                            //the specified caret offset - return the document path as is
                            return documentPath;
                        }
                    }
                    
                    //No - the caret offset is not within the parent element tag.  Return
                    //an UNKNOWN thing because we're between tags somewhere
                    documentPath.add(DocumentNode.UNKNOWN);
                    // UNKNOWN is one shared instance. Setting its offsets or flags would change it
                    // in every path that holds it.
                    return documentPath;
                }
                    
                // Only tokens whose codes equal the start and end constants are parsed. Empty tags
                // arrive under one of these codes and are told apart by getElementNode.
                if (currentToken.getToken() == DocumentNode.NODE_TYPE_ELEMENT_START || currentToken.getToken() == DocumentNode.NODE_TYPE_ELEMENT_END)
                {
                    DocumentNode anInfo = getElementNode(currentToken, tagLexer, caretOffset);
                    if (anInfo != null)
                    {
                        // Start tags are pushed whether or not they hold the caret, because they
                        // open a scope around later text.
                        if (anInfo.getTagType() == DocumentNode.NODE_TYPE_ELEMENT_START)
                        {
                            documentPath.add(anInfo);
                        }
                        else if (anInfo.getTagType() == DocumentNode.NODE_TYPE_ELEMENT_EMPTY)
                        {
                            //Add this node to the documentPath if the caretOffset is within the
                            //the tag
                            if (caretOffset >= currentToken.getStartOffset() && caretOffset < currentToken.getEndOffset())
                            {
                                // Here the end offset is exclusive, unlike for end tags. An empty
                                // tag opens no scope, so it is never kept once the caret is past
                                // it.
                                documentPath.add(anInfo);
                            }
                        }
                        //Ok, now we have an end tag - this could mean that we should
                        //remove the last element from the document path (if the caretOffset
                        //is past the end of the end tag)
                        else if (anInfo.getTagType() == DocumentNode.NODE_TYPE_ELEMENT_END)
                        {
                            // An end tag holding the caret becomes the last node instead of
                            // closing its start tag.
                            if (caretOffset >= currentToken.getStartOffset() && caretOffset <= currentToken.getEndOffset())
                            {
                                if (caretOffset == currentToken.getEndOffset())
                                {
                                    // At the exact end offset, the tag is kept only when the
                                    // document lexer itself reported an end-tag token. A token
                                    // classified as an end tag only by getElementNode is not
                                    // added.
                                    if (currentToken.getToken() == DocumentNode.NODE_TYPE_ELEMENT_END)
                                    {
                                        documentPath.add(anInfo);
                                    }
                                }
                                else
                                {
                                    documentPath.add(anInfo);
                                }
                            }
                            else if (documentPath.size() > 0)
                            {
                                // Matching uses the local name only and ignores the prefix. With
                                // path [a, b], a closing </b> before the caret gives [a], while a
                                // closing </c> leaves the path unchanged.
                                DocumentNode lastPath = (DocumentNode)documentPath.get(documentPath.size()-1);
                                String lastElement = lastPath.getElementName();
                                if (lastElement != null && lastElement.equals(anInfo.getElementName()))
                                {
                                    documentPath.remove(documentPath.size() - 1);
                                }
                            }
                        }
                    }
                }
                
                lexer.lex(currentToken);
            }
        }
        
        return documentPath;
    }
    
    
    /**
     * Retrieve a DocumentNode from the provided start & end offset.
     * 
     * @param elementToken  the LexerToken that represents the element we are trying to construct a DocumentNode from
     * @param tagLexer  the XMLTagLexer to use to parse the element
     * @param caretOffset  the caret offset
     * @return a DocumentNode representing the element token
     */
    public static DocumentNode getElementNode(LexerToken elementToken, XMLTagLexer tagLexer, int caretOffset)
    {       
        // The returned node is never null. It gets the whole tag's offsets even when no name token
        // was found.
        DocumentNode returnInfo = null;
        
        //Lex the data that represents the actual XML node
        int startOffset = elementToken.getStartOffset();
        int endOffset = elementToken.getEndOffset();
        
        //Now parse out the element name
        tagLexer.setPosition(startOffset);
        
        // Positioned at the tag start, so the tag lexer must already hold the buffer being
        // scanned.
        LexerToken tagToken = tagLexer.createLexerToken();
        tagLexer.lex(tagToken);
        
        String elementName = null;
        String namespacePrefix = null;
        String currentAttNamespacePrefix = null;
        String currentAttName = null;
        ArrayList namespaceDecls = new ArrayList();
        ArrayList attributes = new ArrayList();
        AttributeNode currentAttribute = null;
        
        // The tag kind follows where '/' appears. <a> stays a start tag. </a> has '/' before any
        // name, so it is an end tag only. <a/> counts as both, which makes it empty.
        boolean isStartTag = true;  //Start off assuming true
        boolean isEndTag = false;
        
        boolean isEmpty = false;
        
        // Tokens that end beyond the tag are not read, which keeps the scan inside this one tag.
        while ((tagToken.getEndOffset() <= endOffset) && (tagToken.getToken() != 0))
        {
            //Tag name token
            if (tagToken.getToken() == 21)
            {
                //This represents the name of the element
                elementName = _getStringValue(tagLexer.getTextBuffer(), tagToken);
                
                //Ok - parse out the namespace prefix
                int colonLoc = elementName.indexOf(":");
                // Only the first colon splits the name. "a:b:c" gives prefix "a" and name "b:c";
                // "p:" gives prefix "p" and a null name.
                if (colonLoc != -1)
                {
                    namespacePrefix = elementName.substring(0, colonLoc);
                    //Separate the element name from the namespace prefix
                    elementName = elementName.substring(colonLoc+1);
                    
                    if (elementName.length() == 0)
                    {
                        elementName = null;
                    }
                }
                else
                {
                    namespacePrefix = null;
                }
            }
            //Attribute name token
            else if (tagToken.getToken() == 22)
            {
                // currentAttName stays set so the xmlns checks on the following value token can
                // use it.
                String attName = currentAttName = _getStringValue(tagLexer.getTextBuffer(), tagToken);
                
                //Ok - parse out the namespace prefix
                int colonLoc = attName.indexOf(":");
                if (colonLoc != -1)
                {
                    currentAttNamespacePrefix = attName.substring(0, colonLoc);
                    currentAttName = attName.substring(colonLoc+1);
                    
                    if (currentAttName.length() == 0)
                    {
                        currentAttName = null;
                    }
                }
                else
                {
                    currentAttNamespacePrefix = null;
                }
                
                
                // The offsets cover the full name token, prefix included.
                currentAttribute = new AttributeNode(currentAttNamespacePrefix, currentAttName, tagToken.getStartOffset(), tagToken.getEndOffset());
                attributes.add(currentAttribute);
            }
            //Attribute value token
            else if (tagToken.getToken() == 23)
            {
                //First parse out the attribute value.
                String attValue = _getStringValue(tagLexer.getTextBuffer(), tagToken);
                if (attValue.length() > 0)
                {
                    // Each end is stripped on its own, and either quote kind counts. "abc" gives
                    // abc, 'abc" gives abc, an unterminated "ab gives ab, and a lone quote gives
                    // an empty string.
                    int attValueBegin = 0;
                    int attValueEnd = attValue.length();
                    
                    char testChar = attValue.charAt(0);
                    
                    if (testChar == '\'' || testChar == '"')
                    {
                        attValueBegin = 1;
                    }
                    
                    if (attValueEnd > 1)
                    {
                        testChar = attValue.charAt(attValueEnd-1);
                        
                        if (testChar == '\'' || testChar == '"')
                        {
                            attValueEnd -= 1;
                        }
                    }
                    
                    attValue = attValue.substring(attValueBegin, attValueEnd);
                }
                                
                //Store the current value for the current attribute if we need to 
                //so the the attribute insight can function correctly
                if (currentAttribute != null && currentAttribute.isIncomplete())
                {
                    // Because of the isIncomplete check, only the first value after an attribute
                    // name is stored.
                    currentAttribute.setValue(attValue, tagToken.getStartOffset(), tagToken.getEndOffset());
                }
                
                //A default namespace declaration
                if ("xmlns".equals(currentAttName))
                {
                    //create a namespace declaration without a prefix
                    NamespaceDeclaration aDecl = new NamespaceDeclaration(attValue);
                    namespaceDecls.add(aDecl);
                }
                //A namespace prefix exists
                else if ("xmlns".equals(currentAttNamespacePrefix) && currentAttName != null)
                {
                    // A bare "xmlns:" leaves currentAttName null, so it declares nothing.
                    NamespaceDeclaration prefixDecl = new NamespaceDeclaration(attValue, currentAttName);
                    namespaceDecls.add(prefixDecl);
                }
            }
            //Symbol token
            else if (tagToken.getToken() == 24)
            {
                String symbolValue = _getStringValue(tagLexer.getTextBuffer(), tagToken);
                // Any symbol containing '/' marks an end tag. Whether the tag also counts as a
                // start depends on whether a name was already seen.
                if (symbolValue.indexOf("/") != -1)
                {
                    isEndTag = true;
                    
                    if (elementName == null)
                    {
                        isStartTag = false;
                    }
                }              
            }
            
            tagLexer.lex(tagToken);
        }
        
        //Create the ElementNode with the namespacePrefix and the elementName
        returnInfo = new DocumentNode(namespacePrefix, elementName, elementToken.getStartOffset(), elementToken.getEndOffset());
        
        //If there are attributes, get them
        if (attributes.size() > 0)
        {
            // When no attribute was parsed, the node's array stays null.
            AttributeNode[] array = new AttributeNode[attributes.size()];
            attributes.toArray(array);
            
            returnInfo.setAttributes(array);
        }
        
        //Now set the ElementNode's tag type
        int tagType = DocumentNode.NODE_TYPE_ELEMENT_START;
        if (isStartTag == true && isEndTag == true)
        {
            tagType = DocumentNode.NODE_TYPE_ELEMENT_EMPTY;
        }
        else if (isEndTag == true)
        {
            tagType = DocumentNode.NODE_TYPE_ELEMENT_END;
        }
        
        returnInfo.setTagType(tagType);
        
        returnInfo.addNamespaceDecls(namespaceDecls);

        return returnInfo;
    }
    
    
    //Private helper method that returns a String that represents the value of the specified LexerToken.
    private static String _getStringValue(ReadTextBuffer buffer, LexerToken token)
    {
        int startOffset = token.getStartOffset();
        int endOffset = token.getEndOffset();
            
        // getChars takes a start and a length, hence endOffset minus startOffset.
        return new String(buffer.getChars(startOffset, endOffset - startOffset));
    }

}
