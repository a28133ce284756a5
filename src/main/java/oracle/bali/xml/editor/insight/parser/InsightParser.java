package oracle.bali.xml.editor.insight.parser;

import java.util.Collections;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.locator.DeclarationLocator;
import oracle.bali.xml.dom.buffer.locator.DocumentTypeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.locator.LocatorManager;
import oracle.bali.xml.dom.buffer.locator.SimpleLocator;
import oracle.bali.xml.dom.buffer.locator.TextLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.DocumentHandler;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.javatools.buffer.TextBuffer;

/**
 * This class provides the API used by the insight engine to produce the
 * data used in a supplier to give content insight data.
 */
public class InsightParser implements DocumentHandler
{
  /**
   * Creates the insight parser specifying the document scanner factory
   * to use internally.
   */
  public InsightParser (
    DocumentScannerFactory docScannerFactory)
  {
    _docScannerFactory = docScannerFactory;
  }
  
  
  /**
   * Scans the buffer up to the caret position to determine content
   * insight information based on the caret position
   */
  public InsightLocation determineInsightLocation(
    TextBuffer buffer,
    int        caretPosition)
  {
    // Parser state lives in fields and is reset here on every call, so one instance must not run
    // two scans at once.
    _caretPosition = caretPosition;
    _insightLocation = new InsightLocation(buffer, caretPosition);
    
    DocumentScanner scanner = _docScannerFactory.createDocumentScanner();
    // Each element declaration keeps its own attribute declarations
    scanner.setReuseAttributeDeclarations(false);
    
    // The caret position is passed to the scanner too; every handler below compares its locator
    // against the same position.
    scanner.scanDocument(
      buffer,
      this,
      _insightLocation.getLocatorManager(),
      _insightLocation.getNamespaceDeclarations(),
      caretPosition);
    
    return _insightLocation;
  }

  
  public void handleStartElement(
    ResolvedName        name,
    AttributeDeclarations attributes,
    ElementLocator        locator)
  {
    // Only gather element data if our caret is on the right side of the
    // start of the element being parsed.
    if (_caretPosition > locator.getStartOffset())
    {
      // The caret must be strictly after the start offset; a caret exactly at the start, before
      // the '<', is outside the element.
      ElementDeclaration elementDecl = new ElementDeclaration(attributes);
      elementDecl.setResolvedName(name);
      elementDecl.setElementLocator(locator);
      elementDecl.setStartTag(true);
      elementDecl.setEndTag(false);
      
      _insightLocation.append(elementDecl);
    }

    // Check if our cursor might be in the whitespace before the
    // closing tag character so we don't get null supplier data
    _considerAddingFakeTextInfo(locator, locator.isStartTagComplete());
  }


  public void handleEmptyElement(
    ResolvedName        name,
    AttributeDeclarations attributes,
    ElementLocator        locator)
  {
    // Unlike a start tag, an empty element is only recorded while the caret is inside its tag,
    // since it opens no content.
    if (_caretInsideElement(locator, locator.isStartTagComplete()))
    {
      ElementDeclaration elementDecl = new ElementDeclaration(attributes);
      elementDecl.setResolvedName(name);
      elementDecl.setElementLocator(locator);
      elementDecl.setStartTag(true);
      elementDecl.setEndTag(true);
      
      _insightLocation.append(elementDecl);
    }
    
    // Check for the whitespace cursor position
    _considerAddingFakeTextInfo(locator, locator.isStartTagComplete());
  }


  public void handleEndElement(
    ResolvedName  name,
    SimpleLocator locator,
    boolean       complete)
  {
    // Only report end tags if we are actually looking at the end tag.
    // The caret can't be before it or we wouldn't be looking at it - and
    // if we're not looking at it we need to remove the corresponding
    // start tag.  This also has the copacetic side effect of not
    // reporting missing endtags.  An end tag that is too "far over"
    // will unfortunately still show up; for example if an ending tag is
    // on the next newline entirely, and you happen to be there, it will
    // be reported.  But this kind of marginal report doesn't seem too
    // terrible given the cheapness.
    if (_caretPosition > locator.getStartOffset())
    {
      if (_caretInsideElement(locator, complete))
      {
        // Caret is within the end tag, so it is recorded as an end-tag-only declaration.
        ElementDeclaration elementDecl = new ElementDeclaration();
        elementDecl.setResolvedName(name);
        
        // End tags arrive with a plain locator, so an element locator is built from it to carry
        // the completeness flag.
        ElementLocator elementLocator =
          _insightLocation.getLocatorManager().createElementLocator(locator);
        elementLocator.setStartTagComplete(complete);
        
        elementDecl.setElementLocator(elementLocator);
        elementDecl.setStartTag(false);
        elementDecl.setEndTag(true);
  
        _insightLocation.append(elementDecl);
      }
      else
      {
        _insightLocation.remove(name);    
      }    
    }
    
    // Check for the whitespace cursor position
    _considerAddingFakeTextInfo(locator, complete);
  }


  public void handleText(
    String     characters,
    TextLocator locator)
  {
    // if the caret is here then we need to report its position
    if (_caretPosition >= locator.getStartOffset() && 
        _caretPosition <= locator.getEndOffset())
    {
      // Both offsets are inclusive, so a caret touching either edge of the text counts; a later
      // matching text replaces an earlier one.
      TextInfo textInfo = new TextInfo(characters, locator);
      _insightLocation.setCurrentTextInfo(textInfo);
    }
  }


  public void handleDocumentType(
    ResolvedName       name,
    String             publicID,
    String             systemID,
    SimpleLocator      locator,
    DocumentTypeLocator docTypeLocator)
  {
    // Only keep in mind the doctype if we haven't seen one already.
    if (_insightLocation.getDocumentType() == null)
    {
      DocumentTypeInfo info =
        new DocumentTypeInfo(name, publicID, systemID, locator);
      _insightLocation.setDocumentType(info);
    }
  }


  /**
   * These constructs are always passed as complete, so a caret right after them gets an empty text
   * info.
   */
  public void handleCDATASection(
    String characters,
    SimpleLocator locator)
  {
    _considerAddingFakeTextInfo(locator, true);
  }


  public void handleProcessingInstruction(
    String target,
    String data,
    SimpleLocator locator)
  {
    _considerAddingFakeTextInfo(locator, true);
  }
  

  /**
   * The XML declaration contributes nothing to the insight location.
   */
  public void handleXMLDeclaration(
    String version,
    String encoding,
    String standalone,
    DeclarationLocator locator)
  {
  }


  /**
   * Keep track of the comment locations in case the text info is missed
   */
  public void handleComment(
    String        text,
    SimpleLocator locator)
  {
    _considerAddingFakeTextInfo(locator, true);
  }
  
  
  /**
   * For a tag spanning offsets 10 to 20, a complete tag accepts carets 11 to 19 and an incomplete
   * one accepts 11 to 20.
   */
  private boolean _caretInsideElement(
    Locator locator,
    boolean complete)
  {
    // For the caret to be inside the element it must be to the right of
    // the element's start offset.  For a complete tag it must be before
    // the end offset; for an incomplete tag it may also be exactly at
    // the end offset.
    if (_caretPosition > locator.getStartOffset())
    {
      int endOffset = locator.getEndOffset();

      if (complete)
      {
        if (_caretPosition < endOffset)
        {
          return true;
        }
      }
      else
      {
        if (_caretPosition <= endOffset)
        {
          return true;
        }
      }
    }
    
    return false;
  }


  /**
   * The fabricated text has zero length at the caret and replaces any text info found so far.
   */
  private void _considerAddingFakeTextInfo(
    Locator locator,
    boolean complete)
  {
    // If the construct is complete, the caret is exactly at its end,
    // and at least one element declaration has been gathered, we
    // fabricate an empty text info at the caret position.  Without the
    // element check we would end up showing all the top-level
    // templates, such as the xml content template.
    if (complete &&
        (locator.getEndOffset() == _caretPosition) &&
        (_insightLocation.getElementDeclarations().size() > 0))
    {
      LocatorManager manager = _insightLocation.getLocatorManager();
      
      SimpleLocator simpleLocator =
        manager.createSimpleLocator(_caretPosition, _caretPosition);
      TextLocator textLocator =
        manager.createTextLocator(Collections.singletonList (simpleLocator));

      TextInfo fakeTextInfo = new TextInfo("", textLocator);
      
      _insightLocation.setCurrentTextInfo(fakeTextInfo);
    }
  }


  private DocumentScannerFactory _docScannerFactory = null;
  private InsightLocation        _insightLocation   = null;
  /**
   * Stays -1 until the first scan sets it.
   */
  private int                    _caretPosition     = -1;
}
