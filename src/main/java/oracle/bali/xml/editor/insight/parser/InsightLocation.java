/*
 * Collects what a scan of a buffer up to the caret learns about the caret's context: element
 * declarations in the order met, namespace declarations, the document type and the text at the
 * caret. The parser appends declarations for tags it has passed or that hold the caret, and
 * removes an open element's entry once the caret is past its end tag. The locator manager is built
 * from the buffer's line map, and the scan creates its locators through it.
 */
package oracle.bali.xml.editor.insight.parser;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.locator.LocatorManager;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.javatools.buffer.TextBuffer;

public class InsightLocation
{
  public InsightLocation(
    TextBuffer buffer,
    int        caretPosition)
  {
    _buffer = buffer;
    _caretPosition = caretPosition;
    
    _manager = new LocatorManager(buffer.getLineMap());
    _elementDecls = new ArrayList<ElementDeclaration>();
    _namespaceDecls = new NamespaceDeclarations();
  }


  /**
   * Returns the live list, not a copy, so callers see later appends and removals.
   */
  public List getElementDeclarations()
  {
    return _elementDecls;
  }


  public void append(
    ElementDeclaration elementDecl)
  {
    _elementDecls.add(elementDecl);
  }


  public void remove(
    ResolvedName name)
  {
    // Searching from the end removes only the most recently appended matching entry, pairing an
    // end tag with its nearest open start; no match leaves the list unchanged.
    for (int i = _elementDecls.size() - 1; i >= 0; i--)
    {
      ElementDeclaration elementDecl =
        (ElementDeclaration)_elementDecls.get(i);
      ResolvedName test = elementDecl.getResolvedName();
      
      if ((test != null) && test.matches(name))
      {
        _elementDecls.remove(i);
        
        break;
      }
    }
  }


  public NamespaceDeclarations getNamespaceDeclarations()
  {
    return _namespaceDecls;
  }


  public TextBuffer getTextBuffer()
  {
    return _buffer;
  }


  public int getCaretPosition()
  {
    return _caretPosition;
  }


  public LocatorManager getLocatorManager()
  {
    return _manager;
  }


  public void setDocumentType(
    DocumentTypeInfo doctype)
  {
    _doctype = doctype;
  }
  
  
  public DocumentTypeInfo getDocumentType()
  {
    return _doctype;
  }
  
  
  public void setCurrentTextInfo(
    TextInfo textInfo)
  {
    _textInfo = textInfo;
  }
  
  
  public TextInfo getCurrentTextInfo()
  {
    return _textInfo;
  }


  private List                 _elementDecls   = null;
  private NamespaceDeclarations _namespaceDecls = null;
  private TextBuffer           _buffer         = null;
  private LocatorManager       _manager        = null;
  private int                  _caretPosition  = -1;
  private DocumentTypeInfo     _doctype        = null;
  private TextInfo             _textInfo       = null;
}
