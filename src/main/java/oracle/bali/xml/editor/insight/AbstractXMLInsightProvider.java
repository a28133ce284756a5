/*
 * Classifies where the editor caret sits in an XML document so that subclasses can offer
 * completion suited to that spot. getContextType takes an InsightLocation and picks the innermost
 * element declaration from it. It then tests, in a fixed order, whether the caret is in an element
 * name, an attribute name, an attribute value or an end tag, and otherwise falls back to text or
 * unknown. The tests either scan the text buffer backwards from the caret or compare the caret
 * with locator offsets. Grammar lookups are passed on to the XmlContext given at construction.
 */
package oracle.bali.xml.editor.insight;

import java.util.List;
import java.util.logging.Logger;

import oracle.bali.xml.dom.buffer.DefaultDocumentScannerFactory;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.InsightParser;
import oracle.bali.xml.editor.insight.parser.TextInfo;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightProvider;

public abstract class AbstractXMLInsightProvider 
  extends AbstractInsight
  implements InsightProvider 
{
  protected static final int FEEDBACK_MESSAGE_DELAY = 5000;

  /**
   * Context codes returned by getContextType; IN_UNKNOWN is returned when no other code applies.
   */
  protected static final int IN_UNKNOWN = 0;
  
  /**
   * Each NAME code is returned when no colon lies between the name start and the caret; the
   * matching LOCAL_NAME code is returned when one does.
   */
  protected static final int ELEMENT_NAME             = 1;
  protected static final int ELEMENT_LOCAL_NAME       = 2;
  protected static final int ATTRIBUTE_NAME           = 3;
  protected static final int ATTRIBUTE_LOCAL_NAME     = 4;
  protected static final int ATTRIBUTE_VALUE          = 5;
  protected static final int ELEMENT_END_TAG          = 6;
    
  /**
   * Returned only after every tag-level test has failed and the location still carries text info.
   */
  protected static final int TEXT                     = 7;  
  
 
  protected AbstractXMLInsightProvider(XmlContext xmlContext)
  {
    this(xmlContext,new DefaultDocumentScannerFactory());
  }
  
  protected AbstractXMLInsightProvider(
    XmlContext              xmlContext,
    DocumentScannerFactory  docScannerFactory)
  {
    _xmlContext =  xmlContext;    
    _docScannerFactory = docScannerFactory;
    // The parser is built once, from the same factory that getDocumentScannerFactory returns, and
    // getInsightParser hands out this same instance on every call.
    _insightParser = new InsightParser(_docScannerFactory);
  }

  protected InsightProvider createInsightProvider()
  {
    return this;
  }
  
  public void install(BasicEditorPane editor) 
  {
    super.install(editor);
  }

  public void deinstall(BasicEditorPane editor) 
  {
    super.deinstall(editor);
  }

  public XmlContext getXmlContext()
  {
    return _xmlContext;
  }  
  
  public DocumentScannerFactory getDocumentScannerFactory()
  {
    return _docScannerFactory;
  }
  
  public GrammarProvider getGrammarProvider()
  {
    return _xmlContext.getGrammarProvider();
  }

  public GrammarResolver getGrammarResolver()
  {
    return _xmlContext.getGrammarResolver();
  }
  
  public InsightParser getInsightParser()
  {
    return _insightParser;
  }  
  
  /**
   * Returns one of the context codes above. Element tests run only when the caret lies inside the
   * innermost tag; start tags are tested for element name, then attribute name, then attribute
   * value, and end tags only for end-tag name.
   */
  protected int getContextType(InsightLocation insightLocation)
  {
    // did we get back elements declarations
    ElementDeclaration elementDecl = null;
    // The list is read without a null check; an empty list skips every tag test and goes straight
    // to the text check.
    List elementDecls = insightLocation.getElementDeclarations();
    int size = elementDecls.size();
    if (size > 0)
    {
      // innermost element is last in list
      elementDecl = (ElementDeclaration)elementDecls.get(size-1);
    }
    
    if (elementDecl != null)
    {
      int caretPosition = getCaretPosition();
      
      ElementLocator elementLocator = elementDecl.getElementLocator();
      
      // A complete start tag excludes the caret at its end offset, which keeps a caret after the
      // closing '>' out of the tag tests. An incomplete tag includes that offset, so the caret can
      // sit at the end of text still being typed.
      if (_caretInsideElement(
            elementLocator,
            elementLocator.isStartTagComplete(),
            caretPosition))
      {
        // get document text buffer
        ReadTextBuffer buffer = getTextBuffer();
        
        if (elementDecl.isStartTag())
        {
          // The element-name test runs first because it fails as soon as whitespace or '/' lies
          // between the tag start and the caret; only then are attributes considered.
          if (_caretInElementInsightPosition(buffer,elementDecl,
                                             elementLocator,caretPosition))
          {
            if (_caretAfterElementNamespacePrefix(buffer,elementDecl,
                                                  elementLocator,
                                                  caretPosition))
            {
              return ELEMENT_LOCAL_NAME;
            }
            return ELEMENT_NAME;
          }
          else 
          {
            ResolvedName    attrName       = null;
            AttributeLocator attrLocator    = null;          
            
            AttributeDeclarations attributes = 
              elementDecl.getAttributeDeclarations();
            
            // A result of -1 leaves attrName and attrLocator null, and the attribute-name test
            // then accepts any caret position inside the tag.
            int attrIndex = InsightUtils.getAttributeAtCaretPosition(attributes,caretPosition);
            if (attrIndex != -1)
            {
              attrName = attributes.getResolvedName(attrIndex);
              attrLocator = attributes.getLocator(attrIndex);
            }

            // The name test goes before the value test because it rejects the caret once the caret
            // reaches the end of the '=' locator, which hands that position to the value test.
            if (_caretInAttributeInsightPosition(buffer,elementDecl,
                                                 elementLocator,
                                                 attrName,attrLocator,
                                                 caretPosition))
            {
              if (_caretAfterAttrNamespacePrefix(buffer,
                                                 attrName,
                                                 attrLocator,
                                                 caretPosition))
              {
                return ATTRIBUTE_LOCAL_NAME;
              }
              return ATTRIBUTE_NAME;
            }
            else if (_caretInAttributeValueInsightPosition(buffer,elementDecl,
                                                           elementLocator,
                                                           attrName,attrLocator,
                                                           caretPosition))
            {
              return ATTRIBUTE_VALUE;
            }     
          }
        }
        else if (elementDecl.isEndTag())
        {
          if (_caretInElementEndTagInsightPosition(buffer,elementDecl,
                                                   elementLocator,
                                                   caretPosition))
          {
            return ELEMENT_END_TAG;
          }
        }
      }
    }
   
    // Reached both when no declaration exists and when every tag-level test failed.
    TextInfo textInfo = insightLocation.getCurrentTextInfo();
    if (textInfo != null)
    {
      return TEXT;
    }
    return IN_UNKNOWN;
  }

  protected Logger getLogger()
  {
    // The logger is created on the first call and cached in a static field that all instances
    // share.
    if (_sLogger == null)
    {
      _sLogger = Logger.getLogger("oracle.bali.xml.editor.insight");
    }
    return _sLogger;
  }

  /**
   * True when the caret is in (start, end] and no whitespace or '/' lies between the tag start and
   * the caret. For "<foo" at offset 0 with the caret at 4, the scan checks 'o','o','f','<' and
   * returns true; for "<foo b" with the caret at 6, the scan hits the space at 4 and returns
   * false.
   */
  private boolean _caretInElementInsightPosition(
        ReadTextBuffer      buffer,
        ElementDeclaration  elementDecl,
        ElementLocator      locator,
        int                 caretPosition)
  {

    boolean inPosition = false;
    
    int startOffset = locator.getStartOffset();
    int endOffset   = locator.getEndOffset();
    
    if (caretPosition > startOffset && caretPosition <= endOffset)
    {
      inPosition = true;
      // The loop includes startOffset, so the tag's own first character is checked too.
      for (int currentPosition = caretPosition-1;
           currentPosition >= startOffset; 
           currentPosition--)
      {
        char c = buffer.getChar(currentPosition);
        switch(c)
        {
          // white space and /
          case 0x9: case 0xA: case 0xC: case 0xD: 
          case 0x20:  case 0x2F: 
            inPosition = false;
        }
        
        if (!inPosition)
          return inPosition;
      }
    }
    
    return inPosition;
  }

  /**
   * The caret must lie past start+1 so that it follows the "</" pair. With '<' at 10 and '/' at
   * 11, a caret at 11 is rejected and a caret at 12 is accepted. Unlike the start-tag test, '/'
   * does not stop the scan here, because every end tag contains one.
   */
  private boolean _caretInElementEndTagInsightPosition(
        ReadTextBuffer      buffer,
        ElementDeclaration  elementDecl,
        ElementLocator      locator,
        int                 caretPosition)
  {

    boolean inPosition = false;
    
    int startOffset = locator.getStartOffset();
    int endOffset   = locator.getEndOffset();
    
    if (caretPosition > startOffset+1 && caretPosition <= endOffset)
    {
      inPosition = true;
      for (int currentPosition = caretPosition-1;
           currentPosition >= startOffset; 
           currentPosition--)
      {
        char c = buffer.getChar(currentPosition);
        switch(c)
        {
          // white space
          case 0x9: case 0xA: case 0xC: case 0xD: 
          case 0x20:  
            inPosition = false;
        }
        
        if (!inPosition)
          return inPosition;
      }
    }
    
    return inPosition;
  }


  /**
   * True when the caret is inside the tag bounds and has not reached the end of the '=' locator of
   * the attribute under the caret. An attribute without '=' leaves the whole tag range valid.
   */
  private boolean _caretInAttributeInsightPosition(
        ReadTextBuffer      buffer,
        ElementDeclaration  elementDecl,
        ElementLocator      locator,
        ResolvedName        attributeName,
        AttributeLocator    attrLocator,
        int                 caretPosition)
  {
    boolean inPosition = false;
    
    int startOffset = locator.getStartOffset();
    int endOffset   = locator.getEndOffset();
    
    if (caretPosition > startOffset && caretPosition <= endOffset)
    {
      inPosition = true;
      if (attrLocator != null)
      {
        Locator equalsLocator = attrLocator.getEqualsLocator();
        // With '=' spanning 20 to 21, a caret at 21 or later returns false, so getContextType
        // moves on to the value test.
        if (equalsLocator != null && 
            caretPosition >= equalsLocator.getEndOffset())
        {
          inPosition = false;
        }
      }
    }
    
    return inPosition;
    
  }

  /**
   * True only when the caret lies between the value locator's start and end offsets, both ends
   * included; a missing attribute or value locator gives false.
   */
  private boolean _caretInAttributeValueInsightPosition(
        ReadTextBuffer      buffer,
        ElementDeclaration  elementDecl,
        ElementLocator      locator,
        ResolvedName        attributeName,
        AttributeLocator    attrLocator,
        int                 caretPosition)
  {
    boolean inPosition = false;
    
    if (attrLocator != null)
    {
      TextLocator valueLocator = attrLocator.getValueLocator();
      if (valueLocator != null && 
          caretPosition >= valueLocator.getStartOffset() &&
          caretPosition <= valueLocator.getEndOffset() )
      {
        inPosition = true;
      }
    }
    
    return inPosition;    
  }

  /**
   * Scans backwards from the caret to the start of the element name and stops at the first ':'.
   * For "<h:ta" with the name starting at 1 and the caret at 5, the ':' at 2 is found and the
   * result is true. With no name locator the result is false.
   */
  private boolean _caretAfterElementNamespacePrefix(
        ReadTextBuffer      buffer,
        ElementDeclaration  elementDecl,
        ElementLocator      locator,
        int                 caretPosition)
  {
        
    boolean afterPrefix = false;
    
    Locator nameLocator = locator.getNameLocator();
    if (nameLocator != null)
    {
      int startOffset = nameLocator.getStartOffset();
      for (int currentPosition = caretPosition-1;
           currentPosition >= startOffset; 
           currentPosition--)
      {
        char c = buffer.getChar(currentPosition);
        if (c == ':')
        {
          afterPrefix = true;
          break;
        }
      }
    }
    
    return afterPrefix;
  }

  /**
   * The same backward colon scan as the element version, applied to the attribute name; a null
   * attribute locator or name locator gives false.
   */
  private boolean _caretAfterAttrNamespacePrefix(
        ReadTextBuffer      buffer,
        ResolvedName        attributeName,
        AttributeLocator    attrLocator,
        int                 caretPosition)
  {        
    boolean afterPrefix = false;
    
    if (attrLocator != null)
    {
      Locator nameLocator = attrLocator.getNameLocator();
      if (nameLocator != null)
      {
        int startOffset = nameLocator.getStartOffset();
        for (int currentPosition = caretPosition-1;
             currentPosition >= startOffset; 
             currentPosition--)
        {
          char c = buffer.getChar(currentPosition);
          if (c == ':')
          {
            afterPrefix = true;
            break;
          }
        }
      }
    }
    
    return afterPrefix;
  }
  

  /**
   * The caret must lie strictly after the locator's start. A complete start tag requires it to lie
   * strictly before the end offset, while an incomplete one also accepts the end offset.
   */
  private boolean _caretInsideElement(
                    Locator locator,
                    boolean startTagComplete,
                    int caretPosition)
  {
    if (caretPosition > locator.getStartOffset())
    {
      int endOffset = locator.getEndOffset();
      if (startTagComplete)
      {
        if (caretPosition < endOffset)
          return true;
      }
      else
      {
        if (caretPosition <= endOffset)
          return true;
      }
    }
    return false;
  }
  
  /**
   * All three fields are set only in the constructor; the parser depends on the scanner factory,
   * so both must be in place before any insight call.
   */
  private XmlContext              _xmlContext         = null;
  private DocumentScannerFactory  _docScannerFactory  = null;

  private InsightParser           _insightParser      = null;

  private static Logger           _sLogger            = null;
}
